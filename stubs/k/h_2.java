package k;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the state of appcompat's CascadingMenuPopup (a package-private final class, its
 * fields not reachable) that the release build merged into the app's menu hover callback: k_3
 * is the handler that times submenu opening on hover, m the menus now shown (k.g entries, the
 * root first), n whether closing menus skip their exit animation.
 */
public class h_2 {
    public final Handler k_3 = new Handler(Looper.getMainLooper());
    public final ArrayList m = new ArrayList();
    public boolean n;
}
