package v7;

import okio.Sink;

/** OkHttp's Exchange.RequestBodySink under its release-build name: the sink a request body is written to. */
public final class c_2 {
    public final Sink real;

    public c_2(Sink real) {
        this.real = real;
    }
}
