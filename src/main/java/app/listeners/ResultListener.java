package app.listeners;

/**
 * Answer of a background update (DbTask): the number of rows it changed, or the failure's message.
 */
public interface ResultListener {
    void onMessage(String message);

    void onResult(int value);
}
