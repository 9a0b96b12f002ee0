package r7;

import okhttp3.Request;

/** OkHttp's Request.Builder under its release-build name, over the real one. */
public final class a0_2 {
    public final Request.Builder real;

    public a0_2(Request.Builder real) {
        this.real = real;
    }

    /** addHeader */
    public a0_2 a(String name, String value) {
        real.addHeader(name, value);
        return this;
    }

    /** build */
    public b0_2 b() {
        return new b0_2(real.build());
    }
}
