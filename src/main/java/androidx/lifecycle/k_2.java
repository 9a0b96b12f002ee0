package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * lifecycle-viewmodel-savedstate's SavedStateHandleController.OnRecreation (package-private in
 * the library) under its short name: created again after the owner is recreated, it attaches the
 * saved-state handles of the owner's view models. It hands the work to the library's own class.
 */
public final class k_2 implements SavedStateRegistry.AutoRecreated {
    public k_2() {
    }

    @Override
    public void onRecreated(SavedStateRegistryOwner owner) {
        new SavedStateHandleController.OnRecreation().onRecreated(owner);
    }
}
