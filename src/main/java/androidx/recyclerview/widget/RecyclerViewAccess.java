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

    /** Posts the runnable that runs the item animator's pending animations. */
    public static void postAnimationRunner(RecyclerView recyclerView) {
        recyclerView.postAnimationRunner();
    }

    /** Takes the holder out of the recycler's scrap. */
    public static void unscrapView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        recyclerView.mRecycler.unscrapView(holder);
    }

    /** Whether the holder's item was removed from the adapter. */
    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }

    /** Keeps the holder's view attached (hidden) while it animates out; RecyclerView's method is private. */
    public static void addAnimatingView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        try {
            java.lang.reflect.Method method =
                    RecyclerView.class.getDeclaredMethod("addAnimatingView", RecyclerView.ViewHolder.class);
            method.setAccessible(true);
            method.invoke(recyclerView, holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
