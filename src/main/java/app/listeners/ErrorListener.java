package app.listeners;

/**
 * Told the message of a failed step (a client view model's listener, a callback holder).
 */
public interface ErrorListener {
    void onError(String message);
}
