package app.expand;

import android.view.View;

import com.google.android.material.transformation.ExpandableBehavior;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches into an ExpandableBehavior from outside it: the state it last saw its dependency in
 * (private in Material: 0 not yet known, 1 expanded, 2 collapsed) and onExpandedStateChange
 * (protected), which ExpandOnPreDrawListener uses.
 */
public final class ExpandableBehaviors {
    private ExpandableBehaviors() {
    }

    public static int currentState(ExpandableBehavior behavior) {
        try {
            Field field = ExpandableBehavior.class.getDeclaredField("currentState");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean onExpandedStateChange(ExpandableBehavior behavior, View dependency, View child, boolean expanded, boolean animated) {
        try {
            Method method = ExpandableBehavior.class.getDeclaredMethod("onExpandedStateChange", View.class, View.class, boolean.class, boolean.class);
            method.setAccessible(true);
            return (Boolean) method.invoke(behavior, dependency, child, expanded, animated);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
