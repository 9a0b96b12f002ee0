package e8;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/** okio's RealBufferedSink under its release-build name: a buffered sink over a v7.c_2. */
public final class r_2 {
    public final BufferedSink real;

    public r_2(v7.c_2 sink) {
        this.real = Okio.buffer(sink.real);
    }

    public void close() throws IOException {
        real.close();
    }
}
