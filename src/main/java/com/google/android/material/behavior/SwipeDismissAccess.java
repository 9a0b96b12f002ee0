package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Reaches SwipeDismissBehavior's package-private drag helper for the app's merged copy of its
 * settle runnable (CallbackRunner kind 21).
 */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }
}
