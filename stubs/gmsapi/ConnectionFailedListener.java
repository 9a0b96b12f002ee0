package gmsapi;

import common.ConnectionStatus;

/**
 * Play services' GoogleApiClient.OnConnectionFailedListener in the shape the merged callbacks
 * call it: told the failed connection's status.
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionStatus status);
}
