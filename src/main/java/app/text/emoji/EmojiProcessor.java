package app.text.emoji;

/**
 * The state machine that walks the emoji trie one code point at a time. state 1 is idle, 2 is
 * inside a sequence; node is the current trie node, match the node of the last complete emoji.
 */
public final class EmojiProcessor {
    public final EmojiNode root;
    public EmojiNode node;
    public EmojiNode match;
    public int state = 1;
    public int matchCount;
    public int lastCodePoint;

    public EmojiProcessor(EmojiNode root) {
        this.root = root;
        this.node = root;
    }

    public void reset() {
        this.state = 1;
        this.node = this.root;
        this.matchCount = 0;
    }

    /** A single code point counts as an emoji when it was followed by U+FE0F (emoji style). */
    public boolean hasMatch() {
        return this.lastCodePoint == 65039;
    }
}
