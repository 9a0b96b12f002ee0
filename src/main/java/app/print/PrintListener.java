package app.print;

import java.util.function.Consumer;

import app.events.UiEvent;

/**
 * What a print of tickets reports back to the screen that asked for it.
 */
public interface PrintListener {
    void onPrinted();

    void onError(UiEvent uiEvent);

    void onStatus(UiEvent uiEvent);

    void onPermissionsRequired(String[] permissions);

    void onConfirm(UiEvent uiEvent, Consumer consumer);

    void onMessage(UiEvent uiEvent);

    void onCancel();
}
