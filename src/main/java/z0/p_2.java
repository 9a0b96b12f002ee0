/*
 * Forwards every call to the wrapped launcher, so launching, unregistering and the contract all
 * come from the registration that registerForActivityResult made. a(input) launches with no
 * options.
 */
package z0;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * androidx's ActivityResultLauncher under its short name: it wraps the launcher that
 * registerForActivityResult gives; a(input) is launch(input).
 */
public class p_2 extends ActivityResultLauncher {
    public final ActivityResultLauncher launcher;

    /**
     * Only the reference is held, so unregistering through this object or the original ends the
     * same registration.
     */
    public p_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    /** launch. */
    public final void a(Object input) {
        launcher.launch(input);
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract getContract() {
        return launcher.getContract();
    }
}
