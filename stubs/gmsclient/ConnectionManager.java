package gmsclient;

import java.util.Set;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

/**
 * Stand-in for the state of Play services' BaseGmsClient that its legacy callback adapter reads
 * (kept private in the library): the client's scopes and its connection-failed forwarder;
 * getRemoteService goes to the real client.
 */
public class ConnectionManager {
    public final BaseGmsClient<?> client;
    public Set<Scope> scopes;
    public ConnectionFailedForwarder connectionFailedListener;

    public ConnectionManager(BaseGmsClient<?> client, Set<Scope> scopes, ConnectionFailedForwarder connectionFailedListener) {
        this.client = client;
        this.scopes = scopes;
        this.connectionFailedListener = connectionFailedListener;
    }

    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        client.getRemoteService(accountAccessor, scopes);
    }
}
