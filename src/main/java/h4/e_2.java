package h4;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.lottery.sales.DispatchTask;

/**
 * BottomSheetBehavior's settling tracker under its short name: e is the behavior, b the target
 * state, c whether the continue-settling task (DispatchTask kind 20) is posted.
 */
public final class e_2 {
    public final Object e;
    public int b;
    public boolean c;

    public e_2(BottomSheetBehavior behavior) {
        this.e = behavior;
    }

    /** Keeps settling towards targetState, posting the task on the next frame once. */
    public void a(int targetState) {
        View view = BottomSheetAccess.view((BottomSheetBehavior) e);
        if (view == null) {
            return;
        }
        b = targetState;
        if (!c) {
            view.postOnAnimation(new DispatchTask(20, this));
            c = true;
        }
    }
}
