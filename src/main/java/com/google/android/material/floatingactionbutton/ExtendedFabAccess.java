package com.google.android.material.floatingactionbutton;

import java.lang.reflect.Field;

/**
 * Reaches the sizes ExtendedFloatingActionButton keeps to itself: the collapsed size and padding
 * (package-private getters) and the extended start and end padding (private fields, read by
 * reflection).
 */
public final class ExtendedFabAccess {
    private ExtendedFabAccess() {
    }

    public static int getCollapsedSize(ExtendedFloatingActionButton button) {
        return button.getCollapsedSize();
    }

    public static int getCollapsedPadding(ExtendedFloatingActionButton button) {
        return button.getCollapsedPadding();
    }

    public static int extendedPaddingStart(ExtendedFloatingActionButton button) {
        return readInt(button, "extendedPaddingStart");
    }

    public static int extendedPaddingEnd(ExtendedFloatingActionButton button) {
        return readInt(button, "extendedPaddingEnd");
    }

    private static int readInt(ExtendedFloatingActionButton button, String name) {
        try {
            Field field = ExtendedFloatingActionButton.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(button);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
