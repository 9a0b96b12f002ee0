package com.google.android.material.datepicker;

import android.view.View;

import app.lottery.sales.TicketAggrLongClickListener;
import app.lottery.sales.TicketConfigAdapter;

import event.SelectableAdapter;

/**
 * A row click bound to one position; kind picks the target. 1: a sold-tickets row of
 * SelectableAdapter, which opens the row's actions as its long click does. 2: a ticket button of
 * TicketConfigAdapter, handed to the adapter's listener.
 */
public final class h0_2 implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public h0_2(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1:
                new TicketAggrLongClickListener((SelectableAdapter) this.target, this.position).onLongClick(view);
                return;
            default:
                ((TicketConfigAdapter) this.target).listener.onItemClicked(this.position);
        }
    }
}
