package k0;

import android.view.View;
import android.view.WindowInsets;

/** ViewCompat's API 21 helper under its release-build name: b(view, insets) is onApplyWindowInsets. */
public final class g0_2 {
    private g0_2() {
    }

    public static WindowInsets b(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
