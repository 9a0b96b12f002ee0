package fragment;

/**
 * A request a fragment launched for a result: the fragment's who-id and its request code, kept
 * until the result comes back.
 */
public final class PendingRequest {
    public final String who;
    public final int requestCode;

    public PendingRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
