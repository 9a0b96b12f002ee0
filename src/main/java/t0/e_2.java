package t0;

import android.view.View;

/**
 * Data binding's ROOT_REATTACHED_LISTENER: a rebind that found its root detached waits here and runs
 * when the root is attached again.
 */
public final class e_2 implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View v) {
        i_2 binding = i_2.r(v);
        binding.runRebind();
        v.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
