package views;

import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment's DefaultSpecialEffectsController (package-private in the
 * fragment library): the container whose pending views get their final state applied.
 */
public class EffectsController {
    public final ViewGroup container;

    public EffectsController(ViewGroup container) {
        this.container = container;
    }
}
