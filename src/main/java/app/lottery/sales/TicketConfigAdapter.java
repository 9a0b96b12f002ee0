/*
 * Adapts a list of ticket configurations to buttons, one per configuration, each labelled with its
 * ticket count and formatted price. Rows reuse recycled views by keeping the inflated binding in
 * the view's tag. Each bind replaces the button's click listener with one built from the row
 * position and this adapter.
 */
package app.lottery.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.google.android.material.datepicker.h0_2;
import app.callbacks.DrawSupport;
import app.databinding.ActionButtonBinding;
import com.tallenix.app.db.entity.TblTicketConfig;

import java.util.List;

import inflation.BindingInflater;
import app.util.BindingAdapters;

public final class TicketConfigAdapter extends BaseAdapter {
    public Context context;
    public List tickets;
    public DrawSupport listener;

    @Override
    public final int getCount() {
        // With no list assigned the adapter reports zero rows, so getView is not asked for any
        // position.
        if (tickets == null) {
            return 0;
        }
        return tickets.size();
    }

    @Override
    public final Object getItem(int position) {
        if (tickets == null) {
            return null;
        }
        return this.tickets.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return -1L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TicketConfigAdapter adapter = this;
        Context ctx = adapter.context;
        ActionButtonBinding binding;
        View result;

        if (convertView == null) {
            binding = (ActionButtonBinding) BindingInflater.inflate(
                    2131558487,
                    LayoutInflater.from(parent.getContext()),
                    parent
            );
            result = binding.k;
            // The binding goes into the tag so a recycled convertView can hand it back without
            // inflating again.
            result.setTag(binding);
        } else {
            binding = (ActionButtonBinding) convertView.getTag();
            result = convertView;
        }

        TblTicketConfig model = (TblTicketConfig) adapter.tickets.get(position);

        Button btn = binding.mButton;

        // A count of exactly 1 picks the first format string and any other count picks the second.
        // Both take the count and the price formatted by BindingAdapters; for example, a config of
        // 3 tickets uses the second string.
        String label =
                (model.getIntNumberTickets() == 1) ? String.format(ctx.getString(2132017873), model.getIntNumberTickets(), BindingAdapters.formatPrice(
                        model.getDblPrice())) : String.format(ctx.getString(2132017874), model.getIntNumberTickets(), BindingAdapters.formatPrice(
                        model.getDblPrice()));

        btn.setText(label);

        // Clear the click listener of a recycled view
        btn.setOnClickListener(null);

        // Set new click listener
        btn.setOnClickListener(new h0_2(
                position,
                2,
                adapter
        ));

        return result;
    }

}
