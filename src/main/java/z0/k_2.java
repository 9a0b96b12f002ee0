package z0;

import android.view.ViewGroup;

/**
 * androidx.fragment's SpecialEffectsController (package-private there) under its short name:
 * a is the container whose fragment views it animates.
 */
public class k_2 {
    public final ViewGroup a;

    public k_2(ViewGroup container) {
        this.a = container;
    }
}
