package n1;

import android.animation.ValueAnimator;

/**
 * RecyclerView's fast scroller state under its short name: z is the show/hide animator, A the
 * animation state (0 out, 1 fading in, 2 in, 3 fading out).
 */
public class s_2 {
    public final ValueAnimator z = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int A;
}
