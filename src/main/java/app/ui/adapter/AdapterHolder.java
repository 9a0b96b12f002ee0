package app.ui.adapter;

import androidx.lifecycle.e0_2;

/**
 * The two streams a type-2 DrawSupport posts print progress to: events (UiEvent: start, result,
 * confirmation request) and values (String[]: the permissions the printer still needs).
 */
public class AdapterHolder {
    public final e0_2 events = new e0_2();
    public final e0_2 values = new e0_2();
}
