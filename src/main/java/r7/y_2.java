package r7;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** OkHttpClient under its release-build name: holds the real client built from an x_2. */
public final class y_2 {
    /** the real client */
    public final OkHttpClient a;

    public y_2(x_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.c) {
            real.addInterceptor(interceptor);
        }
        if (builder.r != 0) {
            real.connectTimeout(builder.r, TimeUnit.MILLISECONDS);
        }
        if (builder.s != 0) {
            real.readTimeout(builder.s, TimeUnit.MILLISECONDS);
        }
        this.a = real.build();
    }
}
