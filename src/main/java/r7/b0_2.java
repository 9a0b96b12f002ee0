package r7;

import okhttp3.Request;

/** OkHttp's Request under its release-build name, over the real okhttp3.Request. */
public final class b0_2 {
    public final Request real;
    /** method */
    public final String b;
    /** headers */
    public final q_2 c;
    /** body, or null */
    public final f0 d;

    public b0_2(Request real) {
        this.real = real;
        this.b = real.method();
        this.c = new q_2(real.headers());
        this.d = real.body() == null ? null : new f0(real.body());
    }

    /** newBuilder */
    public a0_2 a() {
        return new a0_2(real.newBuilder());
    }
}
