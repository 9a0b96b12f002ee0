package navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

/**
 * The navigation graph of a NavController (androidx's NavGraph) under the app's name.
 */
public final class NavigationGraph {
    /** The id of a destination that has none set (NavDestination's default id). */
    public static final int defaultId = 0;

    public final NavGraph graph;

    public NavigationGraph(NavGraph graph) {
        this.graph = graph;
    }

    public int getStartDestination() {
        return graph.getStartDestination();
    }

    public NavDestination findNode(int id) {
        return graph.findNode(id);
    }

    /**
     * The destination the graph starts on, following nested graphs down to their own start
     * (NavGraph.findStartDestination).
     */
    public NavDestination findStartDestination() {
        NavDestination destination = graph;
        while (destination instanceof NavGraph) {
            NavGraph nested = (NavGraph) destination;
            destination = nested.findNode(nested.getStartDestination());
        }
        return destination;
    }
}
