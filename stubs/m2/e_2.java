package m2;

/**
 * Stand-in for Play services' internal per-client connection-progress callback
 * (GoogleApiManager's zabu, package-private): f says the connection was reported, g is the
 * Api.Client, h its ApiKey, i the account accessor and j the scopes once known, k the manager.
 */
public final class e_2 {
    public boolean f;
    public final Object g;
    public final Object h;
    public Object i;
    public Object j;
    public final Object k;

    public e_2(f_2 k, Object client, Object apiKey) {
        this.k = k;
        this.g = client;
        this.h = apiKey;
    }
}
