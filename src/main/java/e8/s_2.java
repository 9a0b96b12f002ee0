package e8;

import okio.BufferedSource;
import okio.Okio;

/** okio's RealBufferedSource under its release-build name: a buffered source over a v7.d_2. */
public final class s_2 {
    public final BufferedSource real;

    public s_2(v7.d_2 source) {
        this.real = Okio.buffer(source.real);
    }
}
