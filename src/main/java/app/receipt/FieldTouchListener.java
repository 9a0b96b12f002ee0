/*
 * Works with FocusChangeListener on draw rows: touching an input stores it on the adapter, and
 * when focus later lands elsewhere that listener casts the stored field to TextInputEditText and
 * refocuses it.
 */
package app.receipt;

import android.view.MotionEvent;
import android.view.View;

import app.lottery.ui.DrawListAdapter;

import app.databinding.DrawItemBinding;

/**
 * Records the touched input in adapter.onDrawClickListener. Mode 0 records the second input, 1 the first, and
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
                adapter.onDrawClickListener = holder.inputSecond;
                break;
            }
            case 1:
            {
                adapter.onDrawClickListener = holder.inputFirst;
                break;
            }
            default:
            {
                adapter.onDrawClickListener = holder.inputThird;
                break;
            }
        }
        // Returning false leaves the touch unconsumed, so the field still gets its normal focus
        // and cursor handling.
        return false;
    }

}
