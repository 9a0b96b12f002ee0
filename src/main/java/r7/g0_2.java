package r7;

import okhttp3.Handshake;
import okhttp3.Response;

/**
 * OkHttp's Response.Builder under its release-build name: the fields the app sets are applied to
 * the real builder on a().
 */
public final class g0_2 {
    public final Response.Builder real;
    /** request */
    public b0_2 a;
    /** handshake */
    public Handshake e;
    /** body */
    public l0_2 g;
    /** sentRequestAtMillis */
    public long k;
    /** receivedResponseAtMillis */
    public long l;

    public g0_2(Response.Builder real) {
        this.real = real;
    }

    /** build */
    public h0_2 a() {
        if (a != null) {
            real.request(a.real);
        }
        if (e != null) {
            real.handshake(e);
        }
        if (g != null) {
            real.body(g);
        }
        if (k != 0L) {
            real.sentRequestAtMillis(k);
        }
        if (l != 0L) {
            real.receivedResponseAtMillis(l);
        }
        return new h0_2(real.build());
    }
}
