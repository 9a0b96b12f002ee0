package app.ui.callback;

import callback.ConfirmListener;

/**
 * Told when a call to the backend succeeded (onDone) or failed with a message: the callback that
 * a sign-in runs before its next step.
 */
public interface MessageCallback extends ConfirmListener, LoginCallback {
}
