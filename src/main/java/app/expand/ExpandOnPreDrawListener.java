package app.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import x3.a_2;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int expectedState;
    public final a_2 fab;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View anchor, int expectedState, a_2 fab) {
        this.behavior = behavior;
        this.anchor = anchor;
        this.expectedState = expectedState;
        this.fab = fab;
    }

    public final boolean onPreDraw() {
        View anchor = this.anchor;
        // Removed first so this fires only once, even when the state check below fails.
        anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior behavior = this.behavior;
        if (behavior.a == this.expectedState) {
            a_2 fab = this.fab;
            behavior.r((View) fab, anchor, ((FloatingActionButton) fab).t.a, false);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}
