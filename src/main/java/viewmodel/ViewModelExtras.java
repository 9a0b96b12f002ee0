package viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The default creation extras of a fragment or an activity (lifecycle's MutableCreationExtras with
 * the keys the defaults hold).
 */
public final class ViewModelExtras extends ModelExtras {
    public static final String APPLICATION_KEY = "androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY";
    public static final String DEFAULT_ARGS_KEY = "androidx.lifecycle.DEFAULT_ARGS_KEY";
    public static final String VIEW_MODEL_STORE_OWNER_KEY = "androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY";

    public ViewModelExtras() {
    }

    /** The extras of a fragment: its application (once attached), itself and its arguments. */
    public static ViewModelExtras of(Fragment fragment, Bundle arguments) {
        ViewModelExtras extras = new ViewModelExtras();
        if (fragment.getActivity() != null) {
            extras.b(APPLICATION_KEY, fragment.getActivity().getApplication());
        }
        extras.b(VIEW_MODEL_STORE_OWNER_KEY, fragment);
        if (arguments != null) {
            extras.b(DEFAULT_ARGS_KEY, arguments);
        }
        return extras;
    }

    /** The extras of an activity: its application, itself and its intent's extras. */
    public static ViewModelExtras of(android.app.Activity activity) {
        ViewModelExtras extras = new ViewModelExtras();
        Application application = activity.getApplication();
        if (application != null) {
            extras.b(APPLICATION_KEY, application);
        }
        extras.b(VIEW_MODEL_STORE_OWNER_KEY, activity);
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            extras.b(DEFAULT_ARGS_KEY, activity.getIntent().getExtras());
        }
        return extras;
    }
}
