package androidx.recyclerview.widget;

import android.view.View;

/**
 * Calls the package-private parts of RecyclerView that the app's merged copies of RecyclerView's
 * own callbacks use.
 */
public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    /** Tells the RecyclerView, its adapter and its attach-state listeners that child detaches. */
    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }

    /** Runs the layout manager's gap check (its posted check-for-gaps runnable). */
    public static boolean checkForGaps(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
