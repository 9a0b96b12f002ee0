package app.text.emoji.util;

import android.os.Build;

/**
 * The platform level the emoji code checks its paths against.
 */
public final class EmojiConfig {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private EmojiConfig() {
    }
}
