/*
 * Startup task whose EmojiCompat branch wraps the load in a trace section named after the
 * initializer.
 */
package app.handlers;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

/**
 * Mode 0 does nothing. Mode 1, also set by the other constructor, throws NullPointerException when
 * run. Any other mode loads EmojiCompat.
 */
public final class StartupRunnable implements Runnable {
    public final int mode;

    public StartupRunnable(int i) {
        this.mode = i;
    }

    /**
     * The argument is ignored.
     */
    public StartupRunnable(Object source) {
        this.mode = 1;
    }

    private void doNothing(){}

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                throw null;
            default:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // If EmojiCompat is not configured, the branch only opens and closes the trace
                    // section.
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } catch (Throwable e) {
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;
        }
    }
}
