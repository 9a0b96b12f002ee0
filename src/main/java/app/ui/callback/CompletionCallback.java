package app.ui.callback;

/**
 * Told that a step finished, so the next one can start (the licence status line's callback).
 */
public interface CompletionCallback {
    void onComplete();
}
