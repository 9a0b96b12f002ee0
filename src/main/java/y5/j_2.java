package y5;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;

/**
 * androidx's TypefaceCompat.ResourcesCallbackAdapter under its release-build name: a font
 * request callback handing the typeface to a resources font callback, g_2 (may be null).
 */
public class j_2 extends TypefaceCompat.ResourcesCallbackAdapter {
    public ResourcesCompat.FontCallback g_2;

    public j_2(ResourcesCompat.FontCallback callback) {
        super(callback);
        this.g_2 = callback;
    }
}
