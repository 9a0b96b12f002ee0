/*
 * Holds a sold-ticket row's binding and a Context, passing binding.k to the ViewHolderItem
 * constructor.
 */
package app.lottery.sales;

import android.content.Context;

import app.databinding.TicketSoldItemBinding;

import recycler.ViewHolderItem;

public final class TicketSalesHelper extends ViewHolderItem {
    public final
    TicketSoldItemBinding
            binding;
    public final Context
            context;

    public TicketSalesHelper(TicketSoldItemBinding binding, Context context) {
        super(binding.k);
        this.binding =
                binding;
        this.context = context;
    }
}
