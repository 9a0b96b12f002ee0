/*
 * Supplies the registry a Bundle filled by the AppCompat delegate on each save; ContextListener
 * reads the same key back when the delegate is recreated.
 */
package activity;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import compat.ActivityOwner;

/**
 * AppCompatActivity's saved-state provider: saves the AppCompat delegate's state under
 * "androidx:appcompat".
 */
public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final ActivityOwner activity;

    public StateSaver(ActivityOwner activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        // A new Bundle for each save, so it holds only what the delegate writes this time.
        Bundle outState = new Bundle();
        activity.getDelegate().onSaveInstanceState(outState);
        return outState;
    }
}
