package r7;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * OkHttp's RealResponseBody under its release-build name: a body read from a source, with the
 * content type as the header gave it.
 */
public final class j0_2 extends l0_2 {
    public j0_2(String contentType, long contentLength, e8.s_2 source, int kind) {
        super(ResponseBody.create(contentType == null ? null : MediaType.parse(contentType), contentLength, source.real));
    }
}
