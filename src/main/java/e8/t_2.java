package e8;

/**
 * okio's Segment under its release-build name: a piece of a buffer in a circular linked list.
 * okio 1.17.2 keeps its own Segment package-private, so the buffer code that walks segments
 * (buffer.OkioUtils) works on this one.
 */
public final class t_2 {
    public static final int SIZE = 8192;

    /** data */
    public final byte[] a;
    /** pos: the next byte to read */
    public int b;
    /** limit: the first byte free to write */
    public int c;
    /** next */
    public t_2 f;
    /** prev */
    public t_2 g;

    public t_2() {
        this.a = new byte[SIZE];
    }
}
