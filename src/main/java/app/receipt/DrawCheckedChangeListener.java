/*
 * Copies a checkbox state into one draw's parameters and marks the adapter edited when the state
 * changes. Mode 0 drives the allow-drawing-in-progress flag and any other mode the
 * never-draw-win-ticket flag. Each instance is bound to one row position.
 */
package app.receipt;

import android.widget.CompoundButton;

import app.lottery.ui.DrawListAdapter;

import com.tallenix.app.db.entity.TblDraw;

public final class DrawCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final DrawListAdapter adapter;
    public final TblDraw draw;
    public final int position;

    public DrawCheckedChangeListener(DrawListAdapter adapter, TblDraw draw, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.draw = draw;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
            {
                // Compares against the draw captured at bind time, but writes to the list item at
                // position. markEdited runs only when the value actually changes.
                if (isChecked != draw.getParam().getBolAllowDrawingInProgress()) {
                    adapter.markEdited();
                }
                ((TblDraw) adapter.items.get(position)).getParam().setBolAllowDrawingInProgress(isChecked);
                break;
            }
            default:
            {
                // As in mode 0, the flag is written on every call, but markEdited depends on the
                // comparison with the bound draw, so a call that repeats the stored value leaves
                // the edited state alone.
                if (isChecked != draw.getParam().getBolNeverDrawWinTicket()) {
                    adapter.markEdited();
                }
                ((TblDraw) adapter.items.get(position)).getParam().setBolNeverDrawWinTicket(isChecked);
                break;
            }
        }
    }
}
