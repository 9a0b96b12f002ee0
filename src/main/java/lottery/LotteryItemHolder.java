/*
 * View holder for one lottery row, keeping the generated binding for its views and the owning
 * adapter; the binding's root becomes the holder's item view.
 */
package lottery;

import app.ui.adapter.EventListAdapter;

import app.databinding.LotterySoldBindingBase;

import recycler.ViewHolderItem;

public final class LotteryItemHolder extends ViewHolderItem {
    public final EventListAdapter adapter;
    public final LotterySoldBindingBase binding;

    public LotteryItemHolder(EventListAdapter eventListAdapter, LotterySoldBindingBase lotterySoldBindingBase) {
        super(lotterySoldBindingBase.root);
        this.adapter = eventListAdapter;
        this.binding = lotterySoldBindingBase;
    }
}
