package y5;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stand-in for a library-internal holder (merged into the app's DispatchTask kind 21 by the
 * release build) that keeps the font callback a retrieved typeface is handed to; g_2 may be null.
 */
public class j_2 {
    public ResourcesCompat.FontCallback g_2;

    public j_2(ResourcesCompat.FontCallback callback) {
        this.g_2 = callback;
    }
}
