package u0;

import android.widget.CompoundButton;

/**
 * Static helpers that the release build merged into one class: data binding's
 * CompoundButtonBindingAdapter.setChecked (i) and OkHttp's HttpMethod.permitsRequestBody (g).
 */
public final class a_2 {
    private a_2() {
    }

    /** CompoundButtonBindingAdapter.setChecked: checks the button only when its state differs. */
    public static void i(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** HttpMethod.permitsRequestBody: every method but GET and HEAD may carry a body. */
    public static boolean g(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }
}
