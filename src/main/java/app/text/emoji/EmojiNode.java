package app.text.emoji;

import android.util.SparseArray;

import w0.u_2;

/**
 * One node of the emoji trie: its children by code point, and the emoji that ends here (null
 * when no sequence ends at this node).
 */
public final class EmojiNode {
    public SparseArray children;
    public u_2 emoji;

    public EmojiNode() {
    }
}
