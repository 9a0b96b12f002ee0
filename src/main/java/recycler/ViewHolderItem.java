package recycler;

import android.view.View;

/** A RecyclerView ViewHolder (n1.h1_2) under its app name. */
public class ViewHolderItem extends n1.h1_2 {
    public ViewHolderItem(View itemView) {
        super(itemView);
    }
}
