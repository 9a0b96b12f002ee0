/*
 * Observer callback whose a() casts each delivered value to Integer.
 */
package app.ui.lotterystatus;

import androidx.lifecycle.f0;

public final class CounterObserver implements f0 {

    @Override
    public final void a(Object value) {
        Integer consumedTime = (Integer) value;
    }
}
