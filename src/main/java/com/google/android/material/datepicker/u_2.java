package com.google.android.material.datepicker;

/**
 * material's MaterialPickerOnPositiveButtonClickListener under its release-build name, for the
 * app's date pickers (their selection is a Long, epoch milliseconds): a(selection) is
 * onPositiveButtonClick (t_2 calls it).
 */
public interface u_2<S extends Long> extends MaterialPickerOnPositiveButtonClickListener<S> {
    void a(S selection);

    /** So a u_2 can also be added to a MaterialDatePicker directly. */
    @Override
    default void onPositiveButtonClick(S selection) {
        a(selection);
    }
}
