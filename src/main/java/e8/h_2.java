package e8;

import java.io.EOFException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

/**
 * okio's Buffer under its release-build name, as far as the app's segment-walking code
 * (buffer.OkioUtils) uses it: a byte queue held in a ring of t_2 segments, head in f.
 */
public final class h_2 {
    /** head segment, null when empty */
    public t_2 f;
    public long size;

    /** write: appends the bytes at the tail. */
    public h_2 write(byte[] source) {
        int offset = 0;
        while (offset < source.length) {
            t_2 tail = f == null ? null : f.g;
            if (tail == null || tail.c == t_2.SIZE) {
                t_2 segment = new t_2();
                if (f == null) {
                    segment.f = segment;
                    segment.g = segment;
                    f = segment;
                } else {
                    segment.g = tail;
                    segment.f = f;
                    tail.f = segment;
                    f.g = segment;
                }
                tail = segment;
            }
            int count = Math.min(source.length - offset, t_2.SIZE - tail.c);
            System.arraycopy(source, offset, tail.a, tail.c, count);
            tail.c += count;
            offset += count;
            size += count;
        }
        return this;
    }

    /** getByte: the byte at pos without consuming it. */
    public byte D(long pos) {
        if (pos < 0 || pos >= size) {
            throw new IndexOutOfBoundsException("size=" + size + " pos=" + pos);
        }
        t_2 segment = f;
        while (pos >= segment.c - segment.b) {
            pos -= segment.c - segment.b;
            segment = segment.f;
        }
        return segment.a[segment.b + (int) pos];
    }

    /** readString: consumes byteCount bytes and decodes them. */
    public String G(long byteCount, Charset charset) {
        if (byteCount < 0 || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (size < byteCount) {
            throw new UncheckedIOException(new EOFException());
        }
        byte[] bytes = new byte[(int) byteCount];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = D(i);
        }
        skip(byteCount);
        return new String(bytes, charset);
    }

    /** skip: drops byteCount bytes from the head. */
    public void skip(long byteCount) {
        while (byteCount > 0) {
            if (f == null) {
                throw new UncheckedIOException(new EOFException());
            }
            int count = (int) Math.min(byteCount, f.c - f.b);
            f.b += count;
            size -= count;
            byteCount -= count;
            if (f.b == f.c) {
                t_2 emptied = f;
                if (emptied.f == emptied) {
                    f = null;
                } else {
                    emptied.g.f = emptied.f;
                    emptied.f.g = emptied.g;
                    f = emptied.f;
                }
            }
        }
    }
}
