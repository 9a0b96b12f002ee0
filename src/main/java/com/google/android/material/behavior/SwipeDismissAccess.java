package com.google.android.material.behavior;

/**
 * Reads the swipe direction a SwipeDismissBehavior keeps in a package-private field, for the
 * app's merged copy of the behaviour's accessibility dismiss action.
 */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
