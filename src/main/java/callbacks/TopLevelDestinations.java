package callbacks;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.util.Set;

/**
 * The top-level destinations of the app bar (navigation-ui's AppBarConfiguration): on these the
 * action bar shows no up button. kind is the release build's merged-class tag and is only kept.
 */
public final class TopLevelDestinations {
    public final int kind;
    public final Set<Integer> topLevelIds;

    public TopLevelDestinations(int kind, Set<Integer> topLevelIds) {
        this.kind = kind;
        this.topLevelIds = topLevelIds;
    }

    /** True when the destination, or a graph holding it, is one of the top-level ids. */
    public boolean isTopLevel(NavDestination destination) {
        NavDestination current = destination;
        while (current != null) {
            if (topLevelIds.contains(current.getId())) {
                return true;
            }
            NavGraph parent = current.getParent();
            current = parent;
        }
        return false;
    }
}
