package c0;

import androidx.core.graphics.ColorUtils;

/**
 * androidx ColorUtils under its short name: b is compositeColors, d is setAlphaComponent.
 */
public final class a_2 {
    private a_2() {
    }

    public static int b(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
