package editing;

import android.os.Message;

import androidx.lifecycle.Observer;

import com.tallenix.app.ui.event.edition.EventEditionFragment;

/**
 * Kind 0: the edited event (null for a new one) reached EventEditionFragment; it is handed to the
 * fragment's handler, which fills the date and clears the busy state.
 */
public final class EventEditionObserver implements Observer {
    public final int kind;
    public final Object target;

    public EventEditionObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
            default:
                EventEditionFragment fragment = (EventEditionFragment) this.target;
                Message message = fragment.handler.obtainMessage(1, value);
                fragment.handler.sendMessage(message);
                break;
        }
    }
}
