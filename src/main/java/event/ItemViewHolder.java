/*
 * Holds one mode-0 SelectableAdapter row: the row binding, whose k goes to the base holder, and
 * the adapter, whose selection states the row reads when it is bound.
 */
package event;

import app.databinding.ZenroTraItemBinding;
import n1.h1_2;

public final class ItemViewHolder extends h1_2 {
    public final SelectableAdapter adapter;
    public final ZenroTraItemBinding binding;

    public ItemViewHolder(SelectableAdapter selectableAdapter, ZenroTraItemBinding zenroTraItemBinding) {
        super(zenroTraItemBinding.k);
        this.adapter = selectableAdapter;
        this.binding = zenroTraItemBinding;
    }
}
