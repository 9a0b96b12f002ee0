package l;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.appcompat.widget.AppCompatDrawableManager;

/**
 * AppCompatDrawableManager under its short name: b its default tint mode, c its cached colour
 * filters.
 */
public final class u_2 {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    private u_2() {
    }

    public static PorterDuffColorFilter c(int color, PorterDuff.Mode mode) {
        return AppCompatDrawableManager.getPorterDuffColorFilter(color, mode);
    }
}
