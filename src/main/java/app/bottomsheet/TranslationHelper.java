/*
 * Animates a view's vertical translation during a window insets animation. It moves the view from
 * the stored offset toward zero as the interpolated fraction rises.
 */
package app.bottomsheet;

import android.view.View;

import java.io.Serializable;
import java.util.List;

import com.google.android.material.animation.AnimationUtils;
import k0.a2_2;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class TranslationHelper {
    public int top;
    public int offset;
    public Object target;
    public Object view;
    public Serializable data;

    public void updateTranslation(a2_2 transitionValues, List list) {
        for (WindowInsetsAnimationCompat viewInfo : (List<WindowInsetsAnimationCompat>) list) {
            // Only the first animation whose type mask includes 8 drives the translation, because
            // the method returns right after it.
            if ((viewInfo.getTypeMask() & 8) != 0) {
                // A fraction of 0 gives offset and a fraction of 1 gives 0; for example, offset
                // 100 at fraction 0.25 yields 75.
                float f = AnimationUtils.lerp(this.offset, 0, viewInfo.getInterpolatedFraction());
                ((View) this.view).setTranslationY(f);
                return;
            }
        }
    }
}
