package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, not served). The app's
 * own copy of that class is t0.d_2; this gives it the library name.
 */
public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends t0.i_2> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        if (attachToParent) {
            T binding = (T) t0.d_2.a(layoutId, inflater, parent);
            parent.addView(binding.k);
            return binding;
        }
        return (T) t0.d_2.a(layoutId, inflater, parent);
    }

    /** inflate(inflater, layoutId, parent, false) in the argument order of the release build (t0.d_2.a). */
    public static t0.i_2 inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return t0.d_2.a(layoutId, inflater, parent);
    }
}
