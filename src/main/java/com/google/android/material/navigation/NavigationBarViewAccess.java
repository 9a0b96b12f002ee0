package com.google.android.material.navigation;

import java.lang.reflect.Field;

/**
 * Reaches NavigationBarView's private item-selected listener for the app's merged copy of the
 * bar's menu callback (app.callbacks.DispatchCallback.k).
 */
public final class NavigationBarViewAccess {
    private NavigationBarViewAccess() {
    }

    /** The listener set with setOnItemSelectedListener, or null. */
    public static NavigationBarView.OnItemSelectedListener selectedListener(NavigationBarView view) {
        try {
            Field field = NavigationBarView.class.getDeclaredField("selectedListener");
            field.setAccessible(true);
            return (NavigationBarView.OnItemSelectedListener) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
