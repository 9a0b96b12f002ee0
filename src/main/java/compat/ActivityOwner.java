package compat;

import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import savedstate.StateRegistry;

/**
 * The app's base activity: AppCompatActivity (f.k_2) with the members of ComponentActivity that
 * the app's activity reaches under their own names. Also imported as activity.ActivityOwner,
 * app.base.ActivityOwner and f.ActivityOwner.
 */
public class ActivityOwner extends f.k_2 {
    /** The saved-state controller; its registry is the activity's SavedStateRegistry. */
    public final SavedStateController savedStateController = new SavedStateController(new StateRegistry(getSavedStateRegistry()));
    /** The activity's result registry (mActivityResultRegistry). */
    public final ActivityResultRegistry resultRegistry = getActivityResultRegistry();
    /** The counter behind the "activity_rq#" keys of registerForActivityResult. */
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    /** The fully-drawn state that app.async.FrameExecutor reads. */
    public final app.async.ConfigHolder config = new app.async.ConfigHolder();

    public ActivityOwner() {
    }

    /** addOnContextAvailableListener. */
    public final void addContextListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    /** The menu providers added by addMenuProvider (the MenuHost part of ComponentActivity). */
    private final CopyOnWriteArrayList<k0.p_2> menuProviders = new CopyOnWriteArrayList<>();

    /** addMenuProvider: the provider adds to the options menu until owner is destroyed. */
    public final void addMenuProvider(k0.p_2 provider, LifecycleOwner owner) {
        menuProviders.add(provider);
        invalidateOptionsMenu();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(provider);
            }
        });
    }

    /** removeMenuProvider. */
    public final void removeMenuProvider(k0.p_2 provider) {
        menuProviders.remove(provider);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        for (k0.p_2 provider : menuProviders) {
            provider.c(menu, getMenuInflater());
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean show = super.onPrepareOptionsMenu(menu);
        for (k0.p_2 provider : menuProviders) {
            provider.b(menu);
        }
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        for (k0.p_2 provider : menuProviders) {
            if (provider.a(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        for (k0.p_2 provider : menuProviders) {
            provider.d(menu);
        }
        super.onOptionsMenuClosed(menu);
    }

    /** Holds the SavedStateRegistry of the activity. */
    public static final class SavedStateController {
        public final StateRegistry registry;

        public SavedStateController(StateRegistry registry) {
            this.registry = registry;
        }
    }
}
