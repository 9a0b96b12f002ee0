/*
 * Provides a lowercase hex digit table, a line reader that drops an optional carriage return
 * before the terminator, and a trie matcher. select steps through options.g one input byte at a
 * time, following f links from head until the chain wraps. It returns the index of the longest
 * option that matched.
 */
package buffer;

import d7.e_2;

import e8.h_2;
import e8.q_2;
import e8.t_2;

public abstract class OkioUtils {
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(k7.a_2.a);
        e_2.d(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    public static final String readLine(h_2 source, long newline) {
        // When 13 (carriage return) sits just before newline, the read stops one short and skip(2)
        // passes both terminator bytes; otherwise skip(1) passes only the newline.
        if (newline > 0L && source.D(newline - 1L) == 13) {
            String result = source.G(newline - 1L, k7.a_2.a);
            source.skip(2L);
            return result;
        } else {
            String result = source.G(newline, k7.a_2.a);
            source.skip(1L);
            return result;
        }
    }

    public static final int select(h_2 source, q_2 options, boolean selectTruncated) {
        e_2.e(options, "options");

        t_2 head = source.f;
        if (head == null) {
            // An empty source matches nothing: the method returns -2 when truncation is requested,
            // otherwise -1.
            return selectTruncated ? -2 : -1;
        }
        byte[] data = head.a;
        int pos = head.b;
        int limit = head.c;

        int[] trie = options.g;
        t_2 segment = head;
        int prefixIndex = -1;
        int triePos = 0;

        label:
        while (true) {
            // Each node starts with two ints: a negative scan length or a branch count, then the
            // index of the option ending here, or -1.
            int scanOrSelect = trie[triePos++];
            int result = trie[triePos++];
            if (result != -1) prefixIndex = result;
            // A null segment means the input is used up, so the prefix recorded from this node
            // becomes the answer.
            if (segment == null) break;

            int nextPos;
            int next;
            if (scanOrSelect < 0) {
                // Scan: each following trie byte must match in turn
                int valueLimit = triePos - scanOrSelect;
                while (true) {
                    nextPos = pos + 1;
                    int byteMatch = data[pos] & 0xFF;
                    int valuePos = triePos + 1;
                    if (byteMatch != trie[triePos]) return prefixIndex;
                    boolean scanComplete = (valuePos == valueLimit);
                    if (nextPos == limit) {
                        e_2.b(segment);
                        segment = segment.f;
                        e_2.b(segment);
                        nextPos = segment.b;
                        data = segment.a;
                        limit = segment.c;
                        // Wrapping back to head means the input ran out; if that happens mid-scan,
                        // the loop ends as a truncated match.
                        if (segment == head) {
                            if (!scanComplete) break label;
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        next = trie[valuePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = valuePos;
                }
            } else {
                // Select: pick the branch whose byte matches the next byte
                nextPos = pos + 1;
                int firstByte = data[pos] & 0xFF;
                // With scanOrSelect 2 at triePos 2, the branch bytes sit at 2 and 3 and their
                // targets at 4 and 5, so a match at 3 reads its target from 5.
                int limit1 = triePos + scanOrSelect;
                while (true) {
                    if (triePos == limit1) return prefixIndex;
                    if (firstByte == trie[triePos]) {
                        next = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.f;
                            e_2.b(segment);
                            nextPos = segment.b;
                            data = segment.a;
                            limit = segment.c;
                            if (segment == head) segment = null;
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative target is a final option index; a negative one is the position of the
            // next node, negated.
            if (next >= 0) return next;
            triePos = -next;
            pos = nextPos;
        }
        return selectTruncated ? -2 : prefixIndex;
    }
}
