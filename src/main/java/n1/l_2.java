package n1;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/** recyclerview's DiffUtil.DiffResult under its short name: a(adapter) is dispatchUpdatesTo. */
public final class l_2 {
    public final DiffUtil.DiffResult result;

    public l_2(DiffUtil.DiffResult result) {
        this.result = result;
    }

    /** dispatchUpdatesTo. */
    public final void a(RecyclerView.Adapter adapter) {
        result.dispatchUpdatesTo(adapter);
    }
}
