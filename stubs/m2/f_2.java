package m2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.common.api.internal.ApiKey;

/**
 * Stand-in for Play services' GoogleApiManager internals (not public API): g_2 maps each ApiKey
 * to its client connection.
 */
public final class f_2 {
    public final Map<ApiKey, d_2> g_2 = new ConcurrentHashMap<>();
}
