package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Reaches SwipeDismissBehavior's package-private drag helper for the app's merged copy of its
 * settle runnable (CallbackRunner kind 21), and its swipe direction (TicketSoldRepository.onSwipe).
 */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    /** The side the view may be swiped to (SWIPE_DIRECTION_START_TO_END, END_TO_START or ANY). */
    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
