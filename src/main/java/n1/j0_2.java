package n1;

import android.view.ViewGroup;

import recycler.RecyclerAdapter;

/**
 * recyclerview's Adapter under its short name: a getItemCount, b getItemId, c getItemViewType,
 * f onBindViewHolder, g onCreateViewHolder, d notifyDataSetChanged.
 */
public abstract class j0_2 extends RecyclerAdapter {
    public j0_2() {
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    /** getItemCount. */
    public abstract int a();

    /** setHasStableIds. */
    public final void l(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    /** getItemId. */
    public long b(int position) {
        return -1;
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    /** getItemViewType. */
    public int c(int position) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(h1_2 holder, int position) {
        f(holder, position);
    }

    /** onBindViewHolder. */
    public abstract void f(h1_2 holder, int position);

    @Override
    public final h1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }

    /** onCreateViewHolder. */
    public abstract h1_2 g(ViewGroup parent, int viewType);

    /** notifyDataSetChanged. */
    public final void d() {
        notifyDataSetChanged();
    }

    /** The adapter's observers (mObservable) under their short name. */
    public final Observers a = new Observers();

    /** e(start, count) is notifyItemRangeInserted. */
    public final class Observers {
        public final void e(int start, int count) {
            notifyItemRangeInserted(start, count);
        }
    }
}
