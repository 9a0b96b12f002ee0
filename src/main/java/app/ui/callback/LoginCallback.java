package app.ui.callback;

import callback.ProgressListener;

/**
 * Told how a sign-in went: onDone once the new token is stored, onMessage with the reason when it
 * failed. SyncManager.login calls it, and the callback then runs the step that needed the token.
 */
public interface LoginCallback extends ProgressListener {
}
