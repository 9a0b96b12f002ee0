/*
 * Commits the amount typed into a draw row's edit box when the row's button is clicked. The text
 * becomes the draw's editable win amount. The amount-change listener then receives the draw with
 * its formatted form in square brackets as the title. The row's checked flag is cleared, the
 * keyboard is hidden and the fragment's list view is redrawn.
 */
package app.lottery.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import util.JsonMapper;
import app.callbacks.ActionAdapter;
import app.callbacks.LotteryRepository;
import app.databinding.DrawDetailBindingBase;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.json.DrawFormatter;

import java.util.ArrayList;

public final class DrawAmountClickListener implements View.OnClickListener {
    public final DrawListAdapter adapter;
    public final TblDraw draw;
    public final DrawDetailBindingBase holder;
    public final int position;
    public final Context context;

    public DrawAmountClickListener(DrawListAdapter adapter, TblDraw draw, DrawDetailBindingBase holder, int position, Context context) {
        this.adapter = adapter;
        this.draw = draw;
        this.holder = holder;
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        DrawFormatter formatter = JsonMapper.getFormatter();
        String strTitle = "[" + formatter.format(draw) + "]";
        // An empty or whitespace-only entry clears the override, leaving the draw with no editable
        // amount.
        if (TextUtils.isEmpty(holder.amountEdit.getText().toString().trim()))
            draw.setDblEditableAmountToWin(null);
        else {
            // Text that does not parse, such as "." or "-", leaves the amount and the row as they are.
            try {
                draw.setDblEditableAmountToWin(Double.parseDouble(holder.amountEdit.getText().toString()));
            } catch (NumberFormatException e) {
                return;
            }
            // An entry within 0.0001 of the amount already won counts as unchanged and is stored
            // as null; for example, typing 12.5 when 12.5 was won clears the override.
            if ( Math.abs(draw.getDblEditableAmountToWin() - draw.getDblAmountWon()) < 0.0001 )
                draw.setDblEditableAmountToWin(null);
        }
        // The listener is called only after the amount is settled, so it sees either the parsed
        // value or null.
        LotteryRepository amountListener = (LotteryRepository) adapter.onAmountChangeListener;
        if (amountListener != null)
            amountListener.sendDraw(draw, strTitle);
        ((ArrayList<Boolean>) adapter.checked).set(position, false);

        // Hide virtual keyboard
        JsonMapper.hideKeyboard(context, view);

        // Notify any registered observers that the data set has changed
        ActionAdapter refreshListener = (ActionAdapter) adapter.onRefreshListener;
        // The refresh casts the listener's target to DrawResultFragment and uses its binding, so
        // it needs the fragment's view to still exist.
        if (refreshListener != null)
            JsonMapper.refreshListView(((DrawResultFragment) refreshListener.target).binding.listView);
    }
}
