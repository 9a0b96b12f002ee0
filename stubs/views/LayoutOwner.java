package views;

import android.view.View;

/**
 * Stand-in for the fragment that an androidx.fragment special-effects operation acts on
 * (package-private internals of the fragment library): only its root view (mView).
 */
public class LayoutOwner {
    public View rootView;

    public LayoutOwner(View rootView) {
        this.rootView = rootView;
    }
}
