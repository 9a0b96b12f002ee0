package app.print;

import java.util.function.Consumer;

import app.events.UiEvent;
import app.listener.ExtendedTransferListener;

/**
 * What a print of tickets reports back to the screen that asked for it: the printer's
 * ExtendedTransferListener under the names the sales screen's callback gives its members.
 */
public interface PrintListener extends ExtendedTransferListener {
    void onPrinted();

    void onError(UiEvent uiEvent);

    void onStatus(UiEvent uiEvent);

    void onPermissionsRequired(String[] permissions);

    void onConfirm(UiEvent uiEvent, Consumer consumer);

    void onMessage(UiEvent uiEvent);

    void onCancel();

    @Override
    default void onStart() {
        onPrinted();
    }

    @Override
    default void onSuccess(UiEvent resultEvent) {
        onError(resultEvent);
    }

    @Override
    default void onFailure(UiEvent resultEvent) {
        onStatus(resultEvent);
    }

    @Override
    default void onError(String[] errorCode) {
        onPermissionsRequired(errorCode);
    }

    @Override
    default void onConfirm2(UiEvent pinData, Consumer pinCallback) {
        onConfirm(pinData, pinCallback);
    }

    @Override
    default void onRetry(UiEvent confirmEvent) {
        onMessage(confirmEvent);
    }
}
