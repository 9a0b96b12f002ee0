package k0;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** ViewCompat's root-insets helper under its release-build name: a(view) is getRootWindowInsets. */
public final class j0_2 {
    private j0_2() {
    }

    /** The insets dispatched to the view's hierarchy root, or null when it is not attached. */
    public static a2_2 a(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new a2_2(insets);
    }
}
