/*
 * Sends the draw bound to a list row to the adapter's draw click listener, passing an empty title.
 * For every kind value the click does the same thing, so kind does not change the outcome.
 */
package app.lottery.ui;

import android.view.View;

import app.callbacks.LotteryUiHandler;
import com.tallenix.app.db.entity.TblDraw;

public final class DrawActionClickListener implements View.OnClickListener {
    public final int kind;
    public final DrawListAdapter adapter;
    public final TblDraw draw;

    public DrawActionClickListener(DrawListAdapter adapter, TblDraw draw, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.draw = draw;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LotteryUiHandler drawListener = (LotteryUiHandler) adapter.onDrawClickListener;
                // The fragment sets onDrawClickListener in onViewCreated; until then a click does
                // nothing.
                if (drawListener != null)
                    drawListener.sendDraw(draw, "");
                break;
            }
            default: {
                LotteryUiHandler drawListener = (LotteryUiHandler) adapter.onDrawClickListener;
                if (drawListener != null)
                    drawListener.sendDraw(draw, "");
                break;
            }
        }
    }

}
