package r7;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * OkHttpClient.Builder under its release-build name: the settings the app sets, applied to the
 * real builder by y_2.
 */
public final class x_2 {
    /** interceptors */
    public final List<Interceptor> c = new ArrayList<>();
    /** connectTimeout, in milliseconds (0 keeps OkHttp's default) */
    public int r;
    /** readTimeout, in milliseconds (0 keeps OkHttp's default) */
    public int s;
}
