package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Stand-in for the state of material's DateFormatTextWatcher as a range selector's text input
 * uses it (the watcher's fields are private in the material library): the field being validated
 * (f) and its date format (h), the other field of the range (o), the range selector (p) and its
 * selection listener (n).
 */
public class c0_2 {
    public TextInputLayout f;
    public DateFormat h;
    public TextInputLayout o;
    public d0_2 p;
    public Listener n;

    public c0_2(TextInputLayout field, DateFormat format, TextInputLayout otherField, d0_2 selector, Listener listener) {
        this.f = field;
        this.h = format;
        this.o = otherField;
        this.p = selector;
        this.n = listener;
    }

    /** A selection listener whose a() reports an incomplete selection. */
    public abstract static class Listener<S> extends OnSelectionChangedListener<S> {
        public void a() {
            onIncompleteSelectionChanged();
        }
    }
}
