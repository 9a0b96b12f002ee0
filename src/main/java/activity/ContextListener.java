package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import compat.ActivityOwner;

/**
 * AppCompatActivity's context listener: once the activity has its context, the AppCompat
 * delegate installs its view factory and is created with the state saved by StateSaver.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final ActivityOwner activity;

    public ContextListener(ActivityOwner activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
    }
}
