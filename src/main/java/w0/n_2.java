package w0;

/**
 * emoji2's EmojiProcessor.EmojiProcessCallback under its short name (package-private in
 * androidx.emoji2): d is told of each emoji sequence found and returns whether to go on, c gives
 * the result once processing ends.
 */
public interface n_2 {
    Object c();

    boolean d(CharSequence source, int start, int end, u_2 emoji);
}
