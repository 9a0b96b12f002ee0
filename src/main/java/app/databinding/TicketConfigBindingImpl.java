/*
 * Shows one ticket configuration in an editable card. The ticket count and price from a
 * TicketConfigAndSalesCount are turned into strings and written to two TextInputEditText fields.
 * The card, the two inputs and three image buttons come from an 11-slot array. o() claims and
 * clears mDirtyFlags under the lock, then writes both fields when bit 0x1 or bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;

public final class TicketConfigBindingImpl extends TicketConfigBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight ids map to slots 3 to 10. Only slots 8, 9 and 10, the image buttons, are handed to
        // the superclass; the rest are located but not kept.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362308, 3);
        sViewsWithIds.put(2131362849, 4);
        sViewsWithIds.put(2131362796, 5);
        sViewsWithIds.put(2131362853, 6);
        sViewsWithIds.put(2131362302, 7);
        sViewsWithIds.put(2131362188, 8);
        sViewsWithIds.put(2131362190, 9);
        sViewsWithIds.put(2131362191, 10);
    }
    public TicketConfigBindingImpl(View root) {
      // 11 slots: 0 to 2 are the card and the two inputs, read by position, and 3 to 10 come from
      // the id map.
      this(root, t0.i_2.s(root, 11, sViewsWithIds));
    }
    private TicketConfigBindingImpl(View root, Object[] bindings) {
        super(root, ((TextInputEditText) bindings[1])
            , ((TextInputEditText) bindings[2])
            , ((ImageButton) bindings[8])
            , ((ImageButton) bindings[9])
            , ((ImageButton) bindings[10])
            );
        this.priceInput.setTag(null);
        this.sizeInput.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        z(root);
        synchronized(this) {
                // Bit 0x2 forces one full pass, so both fields are written even before an item is
                // set, and then receive null.
                mDirtyFlags = 2L;
        }
        v();
    }

    @Override
    public final boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIntNumberTicketsToString = null;
        java.lang.String itemDblPriceToString = null;
        java.lang.Integer itemIntNumberTickets = null;
        java.lang.Double itemDblPrice = null;
        // May be null, in which case both values stay null and null strings reach the inputs.
        TicketConfigAndSalesCount item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.intNumberTickets
                    itemIntNumberTickets = item.getIntNumberTickets();
                    // read item.dblPrice
                    itemDblPrice = item.getDblPrice();
                }


                if (itemIntNumberTickets != null) {
                    // read item.intNumberTickets.toString()
                    itemIntNumberTicketsToString = itemIntNumberTickets.toString();
                }
                if (itemDblPrice != null) {
                    // read item.dblPrice.toString()
                    itemDblPriceToString = itemDblPrice.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The count goes to sizeInput and the price to priceInput. A null value stays null
            // here rather than becoming an empty string.
            u0.b_2.i(this.sizeInput, itemIntNumberTicketsToString);
            u0.b_2.i(this.priceInput, itemDblPriceToString);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
