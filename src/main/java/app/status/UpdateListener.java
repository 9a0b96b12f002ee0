package app.status;

import app.listeners.ResultListener;
import app.sales.PrintListener;

/**
 * Told the outcome of a background update: the value it stored (the print counter, or the rows a
 * DbTask changed, which DbTask hands over through ResultListener.onResult) or the failure's
 * message.
 */
public interface UpdateListener extends PrintListener, ResultListener {
    @Override
    default void onResult(int value) {
        onPrintCounterIncremented(value);
    }
}
