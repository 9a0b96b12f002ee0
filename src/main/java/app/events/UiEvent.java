package app.events;

import android.content.Context;

import app.data.CallbackDispatcher;

import java.util.List;

/**
 * A message from a view model to its screen. type picks what the screen does with it (see
 * enums.MatrixType: the screens switch on type - 1): 1 clears the current message, 2 shows or
 * updates the progress dialog (title is the progress, subtitle its maximum), 3 closes it, 4 an
 * error, and the higher types the confirmations, dialogs and toasts of each screen. The text is
 * either a plain message or a dispatcher of kind 18 (payload: title string id, owner: message
 * string id, delegate: format arguments). tickets carries the tickets a list dialog shows.
 */
public final class UiEvent {
    public int type;
    public String message;
    public CallbackDispatcher dispatcher;
    public int title;
    public int subtitle;
    public List tickets;

    public UiEvent() {
        this(1, "");
    }

    public UiEvent(int type) {
        this.type = type;
    }

    public UiEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public UiEvent(int type, CallbackDispatcher dispatcher, String message) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.message = message;
    }

    /** The title string of the dispatcher, or "" when the event has none. */
    public String getTitle(Context context) {
        if (dispatcher != null && dispatcher.payload != null) {
            return context.getString((Integer) dispatcher.payload);
        }
        return "";
    }

    /**
     * The message string of the dispatcher, formatted with its arguments when it has any, else
     * the plain message ("" when there is none).
     */
    public String getMessage(Context context) {
        if (dispatcher != null && dispatcher.owner != null) {
            Object[] args = (Object[]) dispatcher.delegate;
            if (args == null || args.length == 0) {
                return context.getString((Integer) dispatcher.owner);
            }
            return context.getString((Integer) dispatcher.owner, args);
        }
        return message != null ? message : "";
    }
}
