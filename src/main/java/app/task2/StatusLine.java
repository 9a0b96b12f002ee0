package app.task2;

import app.ui.callback.EventCallback;

import com.tallenix.app.db.entity.TblClient;

/**
 * The holder a checked step carries: the view model that started it, its int argument (the
 * lottery count of a licence check, or the row index of a ticket-sales step) and the callback
 * that hears the result. As an EventCallback it passes messages on to that callback.
 */
public final class StatusLine implements EventCallback {
    public final Object viewModel;
    public final int argument;
    public final int index;
    public final Object callback;

    public StatusLine(Object viewModel, int argument, Object callback) {
        this.viewModel = viewModel;
        this.argument = argument;
        this.index = argument;
        this.callback = callback;
    }

    /**
     * The client as the server holds it was stored: the server's lottery counter is moved by the
     * argument (it refuses a count past the client's quota), then the callback goes on.
     */
    @Override
    public void onClientSelected(TblClient client) {
        new CallbackHolder(this, 3, client).onComplete();
    }

    @Override
    public void onMessage(String message) {
        ((EventCallback) this.callback).onMessage(message);
    }
}
