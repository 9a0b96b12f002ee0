package callbacks;

/**
 * Interface defining callback methods for operations.
 */
public interface ResultCallback
{
    /**
     * Called with a message.
     * @param message The message.
     */
    void onMessage(String message);

    /**
     * Called with an error message.
     * @param error The error message.
     */
    void onError(String error);

    /**
     * Signals completion; unlike the two methods above, it carries no text.
     */
    void onDone2();
}
