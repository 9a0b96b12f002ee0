package app.receipt;

import android.view.View;

import app.lottery.ui.DrawListAdapter;

import app.callbacks.TicketActionHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSoldRepository;

/**
 * Row click handler. The mode picks which adapter callback receives the position: 0 uses percent,
 * 1 uses onRefreshListener, and any other mode uses onAmountChangeListener. A null callback makes the click do nothing.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final DrawListAdapter adapter;
    public final int position;

    public ItemClickListener(DrawListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            {
                // When set, percent must be a TicketActionHandler, or this cast throws.
                TicketActionHandler callback = (TicketActionHandler) adapter.percent;
                if (callback != null) {
                    callback.onResult(position);
                }
                break;
            }
            case 1:
            {
                TicketPresenter tdh = (TicketPresenter) adapter.onRefreshListener;
                if (tdh != null) {
                    tdh.onResult(position);
                }
                break;
            }
            default:
            {
                TicketSoldRepository c = (TicketSoldRepository) adapter.onAmountChangeListener;
                if (c != null) {
                    c.onResult(position);
                }
                break;
            }
        }
    }
}
