package l;

import java.lang.reflect.Method;

/**
 * Stand-in for the private static state of appcompat's ViewUtils that the release build merged
 * into the app's window-insets callback: a says whether the lookup of View's hidden
 * computeFitSystemWindows(Rect, Rect) was done, b holds the method found (null if none).
 */
public final class i3_2 {
    public static boolean a;
    public static Method b;

    private i3_2() {
    }
}
