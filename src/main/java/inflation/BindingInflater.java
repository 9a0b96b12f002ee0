package inflation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates a data-bound layout without attaching it to its parent and returns its binding (the
 * app's DataBindingUtil.inflate, t0.d_2.a).
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static t0.i_2 inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return t0.d_2.a(layoutId, inflater, parent);
    }
}
