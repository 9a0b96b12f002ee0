/*
 * Callbacks for a transfer's lifecycle: start, success, failure, error codes, confirmation with a
 * reply Consumer, retry and cancellation.
 */
package app.listener;

import java.util.function.Consumer;

import app.events.UiEvent;

public interface ExtendedTransferListener {
    void onStart();
    void onSuccess(UiEvent resultEvent);
    void onFailure(UiEvent resultEvent);
    void onError(String[] errorCode);
    void onConfirm2(UiEvent pinData, Consumer pinCallback);
    void onRetry(UiEvent confirmEvent);
    void onCancel();
}
