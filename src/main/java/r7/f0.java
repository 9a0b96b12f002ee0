package r7;

import java.io.IOException;

import okhttp3.RequestBody;

/** OkHttp's RequestBody under its release-build name, over the real okhttp3.RequestBody. */
public final class f0 {
    public final RequestBody real;

    public f0(RequestBody real) {
        this.real = real;
    }

    public boolean isDuplex() {
        return real.isDuplex();
    }

    public void writeTo(e8.r_2 sink) throws IOException {
        real.writeTo(sink.real);
    }
}
