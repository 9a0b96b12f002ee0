/*
 * Thin pass-throughs to a real ExchangeCodec: each method unwraps the r7 request or response to
 * its real OkHttp object, calls the codec, and wraps any result in this program's own types.
 */
package w7;

import java.io.IOException;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.http.ExchangeCodec;

import r7.b0_2;
import r7.h0_2;

/** OkHttp's ExchangeCodec under its release-build name, over the real one. */
public final class c_2 {
    public final ExchangeCodec real;

    public c_2(ExchangeCodec real) {
        this.real = real;
    }

    /** openResponseBodySource */
    public e8.y_2 a(h0_2 response) throws IOException {
        // The okio source goes into e8.y_2, whose real field v7.d_2 reads later to build the
        // response body source.
        return new e8.y_2(real.openResponseBodySource(response.real));
    }

    /** finishRequest */
    public void b() throws IOException {
        real.finishRequest();
    }

    /** flushRequest */
    public void c() throws IOException {
        real.flushRequest();
    }

    /** writeRequestHeaders */
    public void e(b0_2 request) throws IOException {
        real.writeRequestHeaders(request.real);
    }

    /** reportedContentLength */
    public long f(h0_2 response) throws IOException {
        return real.reportedContentLength(response.real);
    }

    /** connection */
    public v7.m_2 h() {
        RealConnection connection = real.connection();
        // Each call builds a fresh m_2, which reads the handshake and, for a multiplexed
        // connection, the http2Connection field by reflection at that moment.
        return new v7.m_2(connection);
    }
}
