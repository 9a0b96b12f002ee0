package v7;

import okhttp3.Handshake;
import okhttp3.internal.connection.RealConnection;

/** OkHttp's RealConnection under its release-build name, over the real one. */
public final class m_2 {
    public final RealConnection real;
    /** handshake */
    public final Handshake e;
    /** http2Connection: non-null only for a multiplexed (HTTP/2) connection */
    public final Object g_2;

    public m_2(RealConnection real) {
        this.real = real;
        this.e = real.handshake();
        this.g_2 = real.isMultiplexed() ? e_2.field(real, "http2Connection") : null;
    }

    /** noNewExchanges */
    public void k() {
        real.noNewExchanges();
    }
}
