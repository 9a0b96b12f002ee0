package app.appcompat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.task2.CallbackHolder;
import app.view.ViewSupport;

/**
 * The end of the action mode bar's fade-out (kind 2, target the CallbackHolder whose secondary is
 * the delegate state): the bar is hidden, its popup dismissed, insets are requested again and the
 * finished animation is dropped.
 */
public final class FadeListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public FadeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(View view) {
        f.d0_2 delegate = (f.d0_2) ((CallbackHolder) this.target).secondary;
        delegate.A.setVisibility(View.GONE);
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        } else if (delegate.A.getParent() instanceof View) {
            ViewSupport.requestApplyInsets((View) delegate.A.getParent());
        }
        delegate.fadeAnimator.setListener(null);
        delegate.fadeAnimator = null;
    }
}
