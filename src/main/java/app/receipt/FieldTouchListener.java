package app.receipt;

import android.view.MotionEvent;
import android.view.View;

import app.lottery.ui.DrawListAdapter;

import app.databinding.DrawItemBinding;

/**
 * Records the touched input in adapter.extraC. Mode 0 records the first input, 1 the second, and
 * any other mode the third.
 */
public final class FieldTouchListener implements View.OnTouchListener {

    public final int mode;
    public final DrawListAdapter adapter;
    public final DrawItemBinding holder;

    public FieldTouchListener(DrawListAdapter adapter, DrawItemBinding holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(mode) {
            case 0:
            {
                adapter.extraC = holder.firstInput;
                break;
            }
            case 1:
            {
                adapter.extraC = holder.secondInput;
                break;
            }
            default:
            {
                adapter.extraC = holder.thirdInput;
                break;
            }
        }
        // Returning false leaves the touch unconsumed, so the field still receives it.
        return false;
    }

}
