/*
 * Shows one sold-ticket aggregate in a card: its group reference, sale date, formatted ticket
 * numbers and price go to four of the parent's text views. o() reads and clears the dirty mask
 * under the lock and writes the views only when bit 0x1 or 0x2 is set. The mask starts at zero and
 * the constructor sets no bit, so nothing is written until a bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.BindingAdapters;

import com.tallenix.app.model.dao.TicketSoldEditionAggr;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TicketSoldEditionItemBinding extends TicketSoldItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362341, 5);
        sViewsWithIds.put(2131362526, 6);
        sViewsWithIds.put(2131362527, 7);
        sViewsWithIds.put(2131362899, 8);
        sViewsWithIds.put(2131362502, 9);
        sViewsWithIds.put(2131362501, 10);
    }

    /**
     * The views arrive already found and go straight to the parent, unlike the sibling bindings
     * that cast them from a slot array.
     */
    public TicketSoldEditionItemBinding(View root, CardView card, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText) {
        super(root, card, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText);
    }

    @Override
    public final void o() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TicketSoldEditionAggr aggregate = this.aggregate;
        long aggregateDirty = dirtyFlags & 0x3L;
        String aggregateStrPartialTicketsGrpRefId;
        Double aggregateDblPrice;
        String aggregateStrFormattedTicketNos;
        Date aggregateDtDateSoldUtc;

        // The aggregate's values are read only when a refresh is due and the aggregate exists;
        // otherwise all four stay null.
        if (aggregateDirty != 0L && aggregate != null) {
            aggregateStrPartialTicketsGrpRefId = aggregate.getStrPartialTicketsGrpRefId();
            aggregateDblPrice = aggregate.getDblPrice();
            aggregateStrFormattedTicketNos = aggregate.getStrFormattedTicketNos();
            aggregateDtDateSoldUtc = aggregate.getDtDateSoldUtc();
        } else {
            aggregateStrPartialTicketsGrpRefId = null;
            aggregateDblPrice = null;
            aggregateStrFormattedTicketNos = null;
            aggregateDtDateSoldUtc = null;
        }
        if (aggregateDirty != 0L) {
            TextView dateSoldText = text2;
            // A null sale date leaves text2 with its previous text. Otherwise a new
            // SimpleDateFormat in the default locale and time zone formats the date, with the
            // pattern chosen by whether the language code contains fr.
            if (aggregateDtDateSoldUtc != null) {
                // French locales put the day before the month
                dateSoldText.setText((Locale.getDefault().getLanguage().toLowerCase().contains("fr")
                        ? new SimpleDateFormat("dd MMM yyyy HH:mm:ss") : new SimpleDateFormat("MMM dd, yyyy HH:mm:ss"))
                        .format(aggregateDtDateSoldUtc));
            }
            u0.b_2.i(text1, aggregateStrPartialTicketsGrpRefId);
            u0.b_2.i(text3, aggregateStrFormattedTicketNos);
            BindingAdapters.setPrice(text6, aggregateDblPrice);
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
