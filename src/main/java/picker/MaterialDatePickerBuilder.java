package picker;

import com.google.android.material.datepicker.t_2;

/**
 * The builder of the app's date pickers (material's MaterialDatePicker.Builder, as c5.d_2 wraps
 * it): theme and selection (epoch milliseconds), then build().
 */
public final class MaterialDatePickerBuilder {
    public int theme;
    public Long selection;

    public static MaterialDatePickerBuilder newBuilder() {
        return new MaterialDatePickerBuilder();
    }

    public t_2 build() {
        c5.d_2 builder = c5.d_2.b();
        builder.b = theme;
        builder.e = selection;
        return builder.a();
    }
}
