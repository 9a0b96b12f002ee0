/*
 * Defers an expandable behavior's state update until just before the anchor view's next draw. On
 * that pre-draw pass it unregisters itself, so it acts only once. If the behavior's current state
 * still equals the state captured at construction, it passes the widget's expanded flag to the
 * behavior's expanded-state handler. If the state has changed in the meantime, nothing is
 * reported.
 */
package app.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int expectedState;
    public final ExpandableWidget fab;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View anchor, int expectedState, ExpandableWidget fab) {
        this.behavior = behavior;
        this.anchor = anchor;
        this.expectedState = expectedState;
        this.fab = fab;
    }

    public final boolean onPreDraw() {
        View anchor = this.anchor;
        anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior behavior = this.behavior;
        // The state check skips a stale update when the behavior changed state between
        // registration and this draw.
        if (ExpandableBehaviors.currentState(behavior) == this.expectedState) {
            ExpandableWidget fab = this.fab;
            ExpandableBehaviors.onExpandedStateChange(behavior, (View) fab, anchor, fab.isExpanded(), false);
        }
        // Returning false cancels the current drawing pass, so the next pass reflects any layout
        // the handler changed.
        return false;
    }
}
