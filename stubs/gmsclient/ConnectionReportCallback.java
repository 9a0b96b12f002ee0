package gmsclient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

import common.ConnectionStatus;

/**
 * Play services' BaseGmsClient.ConnectionProgressReportCallbacks under the merged callbacks'
 * name: the library's onReportServiceBinding arrives as onConnectionResult.
 */
public interface ConnectionReportCallback extends BaseGmsClient.ConnectionProgressReportCallbacks {
    void onConnectionResult(ConnectionStatus status);

    @Override
    default void onReportServiceBinding(ConnectionResult result) {
        onConnectionResult(new ConnectionStatus(result));
    }
}
