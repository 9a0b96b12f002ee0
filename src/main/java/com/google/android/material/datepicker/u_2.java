package com.google.android.material.datepicker;

/**
 * material's MaterialPickerOnPositiveButtonClickListener under its release-build name, for the
 * app's date pickers (their selection is a Long, epoch milliseconds): a(selection) is
 * onPositiveButtonClick (t_2 calls it).
 */
public interface u_2<S extends Long> {
    void a(S selection);
}
