package navigation;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

/**
 * One entry of a NavController's back stack (androidx's NavBackStackEntry): its destination, and
 * in savedState the entry itself, which holds its arguments.
 */
public final class BackStackEntry {
    public final NavBackStackEntry savedState;
    public final NavDestination destination;

    public BackStackEntry(NavBackStackEntry entry) {
        this.savedState = entry;
        this.destination = entry.getDestination();
    }
}
