/*
 * Clears a draw row's editable win amount when clicked, following the same steps as the amount
 * button but always storing null. The amount-change listener gets the draw with its formatted form
 * in square brackets as the title. The row's checked flag at position is set to false, the
 * keyboard is hidden, and the fragment's list view is redrawn if a refresh listener is set.
 */
package app.lottery.ui;

import android.content.Context;
import android.view.View;

import util.JsonMapper;
import app.callbacks.ActionAdapter;
import app.callbacks.LotteryRepository;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.json.DrawFormatter;

import java.util.ArrayList;

public final class DrawClickListener implements View.OnClickListener{
    public final DrawListAdapter adapter;
    public final TblDraw draw;
    public final int position;
    public final Context context;

    public DrawClickListener(DrawListAdapter adapter, TblDraw draw, int position, Context context) {
        this.adapter = adapter;
        this.draw = draw;
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        DrawFormatter formatter = JsonMapper.getFormatter();
        String strTitle = "[" + formatter.format(draw) + "]";
        // The value is cleared before the listener call so the listener sees the reset amount.
        draw.setDblEditableAmountToWin(null);
        LotteryRepository amountListener = (LotteryRepository) adapter.onAmountChangeListener;
        if (amountListener != null)
            amountListener.sendDraw(draw, strTitle);
        ((ArrayList<Boolean>) adapter.checked).set(position, false);

        // Hide virtual keyboard
        JsonMapper.hideKeyboard(context, view);

        // Notify any registered observers that the data set has changed
        ActionAdapter refreshListener = (ActionAdapter) adapter.onRefreshListener;
        if (refreshListener != null)
            JsonMapper.refreshListView(((DrawResultFragment) refreshListener.target).binding.listView);
    }
}
