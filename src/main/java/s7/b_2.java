package s7;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/** OkHttp's internal Util under its release-build name, over the real okhttp3.internal.Util. */
public final class b_2 {
    private b_2() {}

    /** EMPTY_BYTE_ARRAY */
    public static final byte[] a = Util.EMPTY_BYTE_ARRAY;
    /** UTC */
    public static final TimeZone e = Util.UTC;
    /** okHttpName: "OkHttp", the client class's simple name without "Client" */
    public static final String g = "OkHttp";

    /**
     * checkDuration for the app's client timeouts. The release build folded the arguments into
     * this call; 60 seconds stands for them.
     */
    public static int b() {
        return Util.checkDuration("timeout", 60L, TimeUnit.SECONDS);
    }
}
