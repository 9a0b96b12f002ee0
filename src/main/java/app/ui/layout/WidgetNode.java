package app.ui.layout;

/**
 * One widget of the layout solver: its dimension behaviour and match-constraint default per
 * axis (index 0 horizontal, 1 vertical), its ratio, size and baseline.
 */
public class WidgetNode {
    public final int[] behaviors = new int[2];
    public final int[] matchConstraintDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int width;
    public int height;
    public int baselineDistance;

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
