package r7;

import okhttp3.Response;

/** OkHttp's Response under its release-build name, over the real okhttp3.Response. */
public final class h0_2 {
    public final Response real;
    /** request */
    public final b0_2 f;
    /** code */
    public final int i;
    /** body, or null */
    public final l0_2 l;

    public h0_2(Response real) {
        this.real = real;
        this.f = new b0_2(real.request());
        this.i = real.code();
        this.l = real.body() == null ? null
                : real.body() instanceof l0_2 ? (l0_2) real.body() : new l0_2(real.body());
    }

    /** header(name): the response's last value of the named header, or null. */
    public static String a(String name, h0_2 response) {
        return response.real.header(name);
    }

    /** newBuilder */
    public g0_2 l() {
        return new g0_2(real.newBuilder());
    }
}
