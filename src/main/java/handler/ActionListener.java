package handler;

/**
 * Told of a background job's progress: ready to start, a failure message, and the number of
 * items it handled once it is done (notifyUi).
 */
public interface ActionListener {
    void onMessage(String message);

    void onReady();

    void notifyUi(int count);
}
