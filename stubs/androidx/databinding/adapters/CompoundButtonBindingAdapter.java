package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters, not
 * served): setChecked is the app's u0.a_2.i.
 */
public final class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        u0.a_2.i(view, checked);
    }
}
