package app.receipt;

import android.view.View;

import app.lottery.ui.DrawListAdapter;

import app.callbacks.DrawSupport;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.ToolbarActionAdapter;

/**
 * Row click handler. The mode picks the callback: 0 uses percent as DrawSupport, 1 uses onRefreshListener,
 * and any other mode uses onAmountChangeListener. A null callback makes the click do nothing.
 */
public final class ItemClickListener2 implements View.OnClickListener {

    public final int mode;
    public final DrawListAdapter adapter;
    public final int position;

    public ItemClickListener2(DrawListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            {
                DrawSupport holder = (DrawSupport) adapter.percent;
                if (holder != null) {
                    holder.onItemClicked(position);
                }
                break;
            }
            case 1:
            {
                // When set, onRefreshListener must be a MultiCallbackAdapter, or this cast throws.
                MultiCallbackAdapter callback = (MultiCallbackAdapter) adapter.onRefreshListener;
                if (callback != null) {
                    callback.onResult(position);
                }
                break;
            }
            default:
            {
                ToolbarActionAdapter d = (ToolbarActionAdapter) adapter.onAmountChangeListener;
                if (d != null) {
                    d.onResult(position);
                }
                break;
            }
        }
    }
}
