package app.ui.layout;

import java.util.ArrayList;

/**
 * The root widget of the layout solver: its children, its saved minimum size, the optimisation
 * level, and the measurer state that says whether the dependency graph must be rebuilt.
 */
public class WidgetContainer extends WidgetNode {
    public final ArrayList children = new ArrayList();
    public final Graph measurer = new Graph();
    public int minWidthSaved;
    public int minHeightSaved;
    public int optimizationLevel;

    /**
     * Lays the children out inside this container: no child is larger than the container, and
     * the graph counts as built afterwards.
     */
    public void layout() {
        for (Object child : this.children) {
            WidgetNode node = (WidgetNode) child;
            node.setWidth(Math.min(node.getWidth(), getWidth()));
            node.setHeight(Math.min(node.getHeight(), getHeight()));
        }
        this.measurer.dirty = false;
    }

    /** The solver's dependency graph state. */
    public static final class Graph {
        public boolean dirty = true;
    }
}
