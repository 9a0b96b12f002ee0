/*
 * Lays out a CoordinatorLayout child, then holds it at its laid-out position through an
 * OffsetHelper that is created on first layout and reused afterwards.
 */
package behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.view.ViewSupport;

import java.util.WeakHashMap;

import offset.OffsetHelper;

public abstract class OffsetBehavior extends CoordinatorLayout.Behavior<View> {
    public OffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        superLayoutChild(coordinatorLayout, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(child);
        }
        OffsetHelper helper = this.offsetHelper;
        View view = (View) helper.view;
        // The helper records the child's top and left right after the parent lays it out, and the
        // offsets below move the view by its difference from those values. Because the values were
        // just recorded, a top of 40 with getTop 40 gives a shift of 0.
        helper.top = view.getTop();
        helper.left = view.getLeft();
        OffsetHelper current = this.offsetHelper;
        View currentView = (View) current.view;
        int top = 0 - (currentView.getTop() - current.top);
        WeakHashMap weakHashMap = ViewSupport.animatorMap;
        currentView.offsetTopAndBottom(top);
        currentView.offsetLeftAndRight(0 - (currentView.getLeft() - current.left));
        return true;
    }

    public void superLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }
}
