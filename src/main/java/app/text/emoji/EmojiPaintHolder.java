package app.text.emoji;

import android.text.TextPaint;

/**
 * The default glyph checker: measures a sequence with a small text paint. The string builder
 * used to assemble a sequence is kept per thread.
 */
public final class EmojiPaintHolder implements EmojiSource {
    public static final ThreadLocal builderCache = new ThreadLocal();

    public final TextPaint textPaint;

    public EmojiPaintHolder() {
        this.textPaint = new TextPaint();
        this.textPaint.setTextSize(10.0F);
    }
}
