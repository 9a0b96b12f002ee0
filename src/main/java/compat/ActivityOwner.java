package compat;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.result.ActivityResultRegistry;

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

    /** Holds the SavedStateRegistry of the activity. */
    public static final class SavedStateController {
        public final StateRegistry registry;

        public SavedStateController(StateRegistry registry) {
            this.registry = registry;
        }
    }
}
