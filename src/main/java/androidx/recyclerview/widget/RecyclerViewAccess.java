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

    // Parts of RecyclerView's adapter-update callback (its AdapterHelper.Callback), used by
    // app.callbacks.TicketSalesDelegate.

    public static int unfilteredChildCount(RecyclerView recyclerView) {
        return recyclerView.mChildHelper.getUnfilteredChildCount();
    }

    public static View unfilteredChildAt(RecyclerView recyclerView, int index) {
        return recyclerView.mChildHelper.getUnfilteredChildAt(index);
    }

    public static boolean isHiddenView(RecyclerView recyclerView, View view) {
        return recyclerView.mChildHelper.isHidden(view);
    }

    public static RecyclerView.ViewHolder childViewHolder(View view) {
        return RecyclerView.getChildViewHolderInt(view);
    }

    public static java.util.ArrayList<RecyclerView.ViewHolder> cachedViews(RecyclerView recyclerView) {
        return recyclerView.mRecycler.mCachedViews;
    }

    public static void recycleCachedViewAt(RecyclerView recyclerView, int index) {
        recyclerView.mRecycler.recycleCachedViewAt(index);
    }

    public static boolean isDebug() {
        return RecyclerView.DEBUG;
    }

    public static void markStructureChanged(RecyclerView recyclerView) {
        recyclerView.mState.mStructureChanged = true;
    }

    public static void markItemsChanged(RecyclerView recyclerView) {
        recyclerView.mItemsChanged = true;
    }

    public static void markItemsAddedOrRemoved(RecyclerView recyclerView) {
        recyclerView.mItemsAddedOrRemoved = true;
    }

    public static int position(RecyclerView.ViewHolder holder) {
        return holder.mPosition;
    }

    public static int flags(RecyclerView.ViewHolder holder) {
        return holder.mFlags;
    }

    public static boolean shouldIgnore(RecyclerView.ViewHolder holder) {
        return holder.shouldIgnore();
    }

    public static boolean isInvalid(RecyclerView.ViewHolder holder) {
        return holder.isInvalid();
    }

    public static void addFlags(RecyclerView.ViewHolder holder, int flags) {
        holder.addFlags(flags);
    }

    public static void addChangePayload(RecyclerView.ViewHolder holder, Object payload) {
        holder.addChangePayload(payload);
    }

    public static void offsetPosition(RecyclerView.ViewHolder holder, int offset, boolean applyToPreLayout) {
        holder.offsetPosition(offset, applyToPreLayout);
    }

    public static void setInsetsDirty(View view) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).mInsetsDirty = true;
    }
}
