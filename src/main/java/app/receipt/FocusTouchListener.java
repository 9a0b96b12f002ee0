/*
 * Feeds the refocus logic for ticket configuration rows: mode 0 stores the row's price input as
 * the touched field and any other mode stores its size input. Each touch overwrites the field
 * stored before, so only the last touch counts.
 */
package app.receipt;

import android.view.MotionEvent;
import android.view.View;

import app.lottery.ui.DrawListAdapter;

import app.databinding.TicketConfigBinding;

/**
 * Records the touched input in adapter.onDrawClickListener. FocusChangeListener later sends focus back to that
 * field.
 */
public final class FocusTouchListener implements View.OnTouchListener {

    public final int mode;
    public final DrawListAdapter adapter;
    public final TicketConfigBinding holder;

    public FocusTouchListener(DrawListAdapter adapter, TicketConfigBinding holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(mode) {
            case 0:
            {
                adapter.onDrawClickListener = holder.priceInput;
                break;
            }
            default:
            {
                adapter.onDrawClickListener = holder.sizeInput;
                break;
            }
        }
        // Returning false leaves the touch unhandled here, so the input still receives focus and
        // the cursor as usual.
        return false;
    }

}
