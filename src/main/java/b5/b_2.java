package b5;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder's bounds before or after a layout (RecyclerView's ItemHolderInfo) under the short
 * names the merged code reads: a left, b top, c right, d bottom.
 */
public class b_2 extends RecyclerView.ItemAnimator.ItemHolderInfo {
    public int a;
    public int b;
    public int c;
    public int d;

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo setFrom(RecyclerView.ViewHolder holder, int flags) {
        super.setFrom(holder, flags);
        a = left;
        b = top;
        c = right;
        d = bottom;
        return this;
    }
}
