package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView Adapter over n1.h1_2 holders, under its app name. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<n1.h1_2> {
}
