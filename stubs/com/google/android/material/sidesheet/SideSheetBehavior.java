package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's SideSheetBehavior (Material 1.8 and later), which the Material version
 * this build pins (1.4.0, for aapt v1) does not have. Only the members the app's code reaches:
 * the weak reference to the sheet view (p) and the step that moves the sheet to a state (t).
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** State values as in Material: expanded 3, hidden 5. */
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    /** The sheet view, once laid out. */
    public WeakReference<V> p;
    public int state = STATE_HIDDEN;

    public SideSheetBehavior() {
    }

    /** Moves the sheet view to the given state: shown when expanded, gone when hidden. */
    public void t(View view, int state, boolean releasing) {
        this.state = state;
        view.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }
}
