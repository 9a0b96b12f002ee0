package com.tallenix.app.data;

import app.events.UiEvent;
import app.handlers.IntCallback;
import app.lottery.ui.DrawResultFragment;

/**
 * Closes the information dialog of a screen's print state; kind 7 is DrawResultFragment. The pressed
 * button is ignored: the state goes back to UiEvent(1, "") so the dialog is not shown again.
 */
public final class InfoDialogListener implements IntCallback {
    public final int kind;
    public final Object target;

    public InfoDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(int which) {
        ((DrawResultFragment) this.target).viewModel.printState.i(new UiEvent(1, ""));
    }
}
