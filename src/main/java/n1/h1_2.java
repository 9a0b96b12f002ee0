package n1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** recyclerview's ViewHolder under its short name: a is the item view, b() its adapter position. */
public class h1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public h1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** getAdapterPosition. */
    public final int b() {
        return getAdapterPosition();
    }
}
