package app.handlers;

/**
 * The client screen's model as a callback holder of kind 2 reaches it: the listener that is told
 * when loading or storing the client failed.
 */
public class ClientViewModel {
    public Object listener;

    public ClientViewModel(Object listener) {
        this.listener = listener;
    }
}
