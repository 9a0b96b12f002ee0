package m2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zabq;

/**
 * Play services' per-API client connection (zabq) under its short name: c is its client,
 * j() runs its on-connected handling.
 */
public final class d_2 {
    public final zabq connection;
    public final Api.Client c;

    public d_2(zabq connection) {
        this.connection = connection;
        this.c = connection.zaf();
    }

    public void j() {
        connection.onConnected(null);
    }

    /** zar: the connection failed with this result (and exception, or null). */
    public void c(com.google.android.gms.common.ConnectionResult result, Exception exception) {
        connection.zar(result, exception);
    }
}
