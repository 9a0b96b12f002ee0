/*
 * Stores the chosen spinner position as the amount-to-win type of one draw row, and marks the
 * adapter edited when the choice differs.
 */
package app.receipt;

import android.view.View;
import android.widget.AdapterView;

import app.lottery.ui.DrawListAdapter;

import com.tallenix.app.db.entity.TblDraw;

public final class AmountToWinSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final DrawListAdapter adapter;
    public final TblDraw draw;
    public final int position;

    public AmountToWinSpinnerListener(DrawListAdapter adapter, TblDraw draw, int position) {
        this.adapter = adapter;
        this.draw = draw;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

        // The position is stored unchanged, so position 2 sets type 2. The check reads the draw
        // captured at bind time, while the write goes to items[position].
        if (draw.getParam().getIntAmountToWinType() != pos) {
            adapter.markEdited();
        }
        ((TblDraw) adapter.items.get(position)).getParam().setIntAmountToWinType(pos);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
