package k0;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * androidx's ViewCompat under its release-build name: a is its map of views to their property
 * animators (read by the code only as a leftover of the class's static set-up), m(view, title)
 * is setAccessibilityPaneTitle.
 */
public class u0_2 extends ViewCompat {
    public static final WeakHashMap a = new WeakHashMap();

    protected u0_2() {
        super();
    }

    public static void m(View view, CharSequence title) {
        setAccessibilityPaneTitle(view, title);
    }
}
