/*
 * Shows a Double from onChanged in one text field of the owning EventFragment's binding, with the
 * field and formatter picked by kind. Kinds 0, 1, 2, 3 and 5 go through
 * BindingAdapters.formatAmount into summaryText, emptyText, countText, dateText and totalText, and
 * kind 4 goes through formatQuantity into titleText. EventFragment builds one instance for each
 * kind from 0 to 6, one per number live-data field of its ConfigHolder.
 */
package app.ui.adapter;

import androidx.lifecycle.Observer;

import app.util.BindingAdapters;

public final class AmountObserver implements Observer {

    public final int kind;
    public final EventFragment owner;

    public AmountObserver(EventFragment eventFragment, int kind) {
        this.kind = kind;
        this.owner = eventFragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0:
                // The cast holds only while the observed value is a Double; a null passes it and
                // reaches the formatter unchanged.
                Double d = (Double) it;
                EventFragment eventFragment = this.owner;

                eventFragment.binding.summaryText.setText(BindingAdapters.formatAmount(d));
                return;
            case 1:
                Double d2 = (Double) it;
                EventFragment eventFragment2 = this.owner;

                eventFragment2.binding.emptyText.setText(BindingAdapters.formatAmount(d2));
                return;
            case 2:
                Double d3 = (Double) it;
                EventFragment eventFragment3 = this.owner;

                eventFragment3.binding.countText.setText(BindingAdapters.formatAmount(d3));
                return;
            case 3:
                Double d4 = (Double) it;
                EventFragment eventFragment4 = this.owner;

                eventFragment4.binding.dateText.setText(BindingAdapters.formatAmount(d4));
                return;
            case 4:
                Double d5 = (Double) it;
                EventFragment eventFragment5 = this.owner;

                eventFragment5.binding.titleText.setText(BindingAdapters.formatQuantity(d5));
                return;
            case 5:
                Double d6 = (Double) it;
                EventFragment eventFragment6 = this.owner;

                eventFragment6.binding.totalText.setText(BindingAdapters.formatAmount(d6));
                return;
            // Kind 6, the last kind EventFragment creates, lands here and fills priceText through
            // formatQuantity, as would any other unmatched kind.
            default:
                Double d7 = (Double) it;
                EventFragment eventFragment7 = this.owner;

                eventFragment7.binding.priceText.setText(BindingAdapters.formatQuantity(d7));
                return;
        }
    }
}
