package gmsclient;

/**
 * Stand-in for Play services' internal adapter (GmsClient's, not public API) that forwards a
 * BaseGmsClient connection failure to the client's OnConnectionFailedListener, held in listener.
 */
public final class ConnectionFailedForwarder {
    public final Object listener;

    public ConnectionFailedForwarder(Object listener) {
        this.listener = listener;
    }
}
