package store;

/**
 * Told how many items a refresh handled, or the message of its failure.
 */
public interface RefreshCallback {
    void onRefresh(int count);

    void onMessage(String message);
}
