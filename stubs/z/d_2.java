package z;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Stand-in for AndroidX's ActivityRecreator statics (package-private): ActivityThread's
 * performStopActivity with three parameters (d) and with two (e), or null where absent.
 */
public final class d_2 {
    public static final Method d = find(IBinder.class, boolean.class, String.class);
    public static final Method e = find(IBinder.class, boolean.class);

    private d_2() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
