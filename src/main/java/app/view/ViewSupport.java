package app.view;

import java.util.WeakHashMap;

/**
 * androidx's ViewCompat (through k0.u0_2, its release-build name) under the name the app's code
 * gives it: animate(view), requestApplyInsets(view) and the rest come from ViewCompat;
 * animatorMap is the map of views to their property animators.
 */
public class ViewSupport extends k0.u0_2 {
    public static final WeakHashMap animatorMap = a;

    protected ViewSupport() {
        super();
    }

    /** setAccessibilityPaneTitle under the name the app's code gives it. */
    public static void setPaneTitle(android.view.View view, CharSequence title) {
        setAccessibilityPaneTitle(view, title);
    }
}
