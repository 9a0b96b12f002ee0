package app.transition;

import android.view.View;

/**
 * The transition alpha of a view (View's own API since API 19; the transition library's
 * ViewUtilsApi19).
 */
public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
