package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Reaches BottomSheetBehavior's package-private state for the app's merged copy of its
 * settling tracker (h4.e_2).
 */
public final class BottomSheetAccess {
    private BottomSheetAccess() {
    }

    public static ViewDragHelper viewDragHelper(BottomSheetBehavior behavior) {
        return behavior.viewDragHelper;
    }

    public static int state(BottomSheetBehavior behavior) {
        return behavior.state;
    }

    public static void setStateInternal(BottomSheetBehavior behavior, int state) {
        behavior.setStateInternal(state);
    }

    /** The sheet's view, or null when the behavior is not laid out. */
    public static View view(BottomSheetBehavior behavior) {
        return behavior.viewRef == null ? null : (View) behavior.viewRef.get();
    }
}
