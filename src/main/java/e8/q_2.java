package e8;

/**
 * okio's Options under its release-build name: the trie of byte strings that a select walks
 * (layout as buffer.OkioUtils.select reads it).
 */
public final class q_2 {
    /** trie */
    public final int[] g;

    public q_2(int[] trie) {
        this.g = trie;
    }
}
