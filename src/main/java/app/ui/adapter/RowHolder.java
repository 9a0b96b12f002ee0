/*
 * Holds one event row's binding and its adapter, passing the binding's root view up as the
 * holder's item view.
 */
package app.ui.adapter;

import app.databinding.EventItemBinding;

import recycler.ViewHolderItem;

public final class RowHolder extends ViewHolderItem {

    public final EventItemBinding binding;
    public final EventListAdapter adapter;

    public RowHolder(EventListAdapter adapter, EventItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
