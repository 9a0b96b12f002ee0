/*
 * Forwards content type, length and source to another ResponseBody, letting the app's wrappers
 * pass as a real OkHttp body.
 */
package r7;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/** OkHttp's ResponseBody under its release-build name: a real ResponseBody over another. */
public class l0_2 extends ResponseBody {
    public final ResponseBody delegate;

    public l0_2(ResponseBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Returns the delegate's own source, so reading it consumes the delegate's bytes.
        return delegate.source();
    }
}
