package tasks;

import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;

import app.async.UiTask;
import app.task.DispatchTask;
import app.ui.callback.EventCallback;

/**
 * One step of the event duplication flow: the event to clone, with the screen, its context and
 * the duplication info. EventDuplicateFragment fills the fields and hands it to the licence check;
 * the lottery counterpart is app.sync.DuplicateFlow.
 */
public final class DuplicateEventTask implements EventCallback {
    public Object fragment;
    public Object context;
    public Object event;
    public Object info;

    public DuplicateEventTask() {
    }

    /**
     * Licence check passed: asks for confirmation and starts the duplication on the UI thread.
     */
    @Override
    public void onClientSelected(TblClient client) {
        ((EventDuplicateFragment) this.fragment).requireActivity().runOnUiThread(new UiTask(4, this));
    }

    @Override
    public void onMessage(String message) {
        ((EventDuplicateFragment) this.fragment).requireActivity().runOnUiThread(new DispatchTask(message, 11, this));
    }
}
