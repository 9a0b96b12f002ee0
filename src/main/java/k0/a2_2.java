package k0;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/**
 * androidx's WindowInsetsCompat under its release-build name: a, b, c and d are the system
 * window insets at the bottom, left, right and top, f is toWindowInsets and g(view, insets)
 * is toWindowInsetsCompat.
 */
public class a2_2 extends WindowInsetsCompat {

    public a2_2(WindowInsetsCompat insets) {
        super(insets);
    }

    public static a2_2 g(View view, WindowInsets insets) {
        return new a2_2(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    public int a() {
        return getSystemWindowInsetBottom();
    }

    public int b() {
        return getSystemWindowInsetLeft();
    }

    public int c() {
        return getSystemWindowInsetRight();
    }

    public int d() {
        return getSystemWindowInsetTop();
    }

    public WindowInsets f() {
        return toWindowInsets();
    }
}
