/*
 * Transfer lifecycle callbacks: start, success, failure, confirm with a Consumer for the response,
 * cancel and finish.
 */
package app.listener;

import java.util.function.Consumer;

import app.events.UiEvent;

public interface TransferListener {
    void onStart();
    void onSuccess(UiEvent evt);
    void onFailure(UiEvent evt);
    void onConfirm(UiEvent evt, Consumer responseCallback);
    void onCancel();
    void onFinish();
}
