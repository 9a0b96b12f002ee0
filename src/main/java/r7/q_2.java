package r7;

import okhttp3.Headers;

/** OkHttp's Headers under its release-build name, over the real okhttp3.Headers. */
public final class q_2 {
    public final Headers real;

    public q_2(Headers real) {
        this.real = real;
    }

    /** get: the last value of the named header, or null. */
    public String k(String name) {
        return real.get(name);
    }
}
