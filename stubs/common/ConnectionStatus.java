package common;

import com.google.android.gms.common.ConnectionResult;

/**
 * Play services' ConnectionResult as the merged connection callbacks read it: statusCode is its
 * error code (0 is SUCCESS), result the ConnectionResult itself.
 */
public final class ConnectionStatus {
    public final int statusCode;
    public final ConnectionResult result;

    public ConnectionStatus(ConnectionResult result) {
        this.result = result;
        this.statusCode = result.getErrorCode();
    }
}
