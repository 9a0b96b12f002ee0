package androidx.databinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served). The app's
 * own copy of that class is t0.i_2 (its name in the release build); this gives it the library
 * name and safeUnbox() for the binding classes that import it under that name.
 */
public abstract class ViewDataBinding extends t0.i_2 {
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return x(boxed);
    }

    public static int safeUnbox(Integer boxed) {
        return w(boxed);
    }
}
