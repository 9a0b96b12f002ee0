package app.listeners;

/**
 * Told the message of a failed step (a client view model's listener, a callback holder): onError
 * for an error text, onFailure for a failed request.
 */
public interface ErrorListener {
    void onError(String message);

    void onFailure(String message);
}
