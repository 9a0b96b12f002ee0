package c5;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.t_2;

/**
 * material's MaterialDatePicker.Builder for a single date under its release-build name: b() is
 * datePicker(), b the theme, e the selection (epoch milliseconds), a() build().
 */
public final class d_2 {
    public int b;
    public Long e;

    public static d_2 b() {
        return new d_2();
    }

    public t_2 a() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTheme(b);
        builder.setSelection(e);
        return new t_2(builder.build());
    }
}
