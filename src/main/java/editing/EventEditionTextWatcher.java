package editing;

import android.text.Editable;
import android.text.TextWatcher;

import com.tallenix.app.ui.event.edition.EventEditionFragment;

/**
 * Watches one input of EventEditionFragment (kind 0 title, 1 location, 2 description, 3 date): any
 * edit marks the screen busy, so leaving it asks about unsaved changes.
 */
public final class EventEditionTextWatcher implements TextWatcher {
    public final EventEditionFragment fragment;
    public final int kind;

    public EventEditionTextWatcher(EventEditionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.fragment.setBusy(Boolean.TRUE);
    }
}
