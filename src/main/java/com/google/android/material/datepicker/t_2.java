package com.google.android.material.datepicker;

import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;

/**
 * material's MaterialDatePicker (a final class) under its release-build name, wrapped: t0 is the
 * set of positive-button listeners (u_2) that the picker calls with the picked date, and
 * d0(manager, tag) shows the picker.
 */
public final class t_2 {
    public final MaterialDatePicker<Long> picker;
    public final LinkedHashSet t0 = new LinkedHashSet();

    public t_2(MaterialDatePicker<Long> picker) {
        this.picker = picker;
        picker.addOnPositiveButtonClickListener(selection -> {
            for (Object listener : t0) {
                ((u_2) listener).a(selection);
            }
        });
    }

    public void d0(FragmentManager manager, String tag) {
        picker.show(manager, tag);
    }
}
