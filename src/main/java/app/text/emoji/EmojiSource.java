package app.text.emoji;

/**
 * Tells whether the platform can draw an emoji sequence itself (emoji2's GlyphChecker).
 */
public interface EmojiSource {
}
