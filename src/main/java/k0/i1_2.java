package k0;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;

import java.lang.reflect.Method;

import app.receipt.ReceiptHelper;

/**
 * AndroidX core's WindowInsetsAnimationCompat.Impl21 dispatch step under its short name: tells the
 * insets-animation callbacks of a view tree that an animation starts. The real dispatchOnStart is
 * package-private, so it is reached by reflection.
 */
public final class i1_2 {

    /** bounds is a kind-2 ReceiptHelper (BoundsCompat: primary = lower, secondary = upper). */
    public static void h(View view, WindowInsetsAnimationCompat animation, ReceiptHelper bounds) {
        WindowInsetsAnimationCompat.BoundsCompat boundsCompat =
                new WindowInsetsAnimationCompat.BoundsCompat((Insets) bounds.primary, (Insets) bounds.secondary);
        try {
            Method dispatchOnStart = Class.forName("androidx.core.view.WindowInsetsAnimationCompat$Impl21")
                    .getDeclaredMethod("dispatchOnStart", View.class, WindowInsetsAnimationCompat.class,
                            WindowInsetsAnimationCompat.BoundsCompat.class);
            dispatchOnStart.setAccessible(true);
            dispatchOnStart.invoke(null, view, animation, boundsCompat);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
