/*
 * Keeps the card and seven text views of one sold-ticket row as final references, plus a nullable
 * TicketSoldEditionAggr slot that the class never reads or writes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.tallenix.app.model.dao.TicketSoldEditionAggr;

public abstract class TicketSoldItemBinding extends t0.i_2 {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @Nullable
    public TicketSoldEditionAggr aggregate;

    /**
     * The root goes to the superclass with a null first argument and 0 as the third. The other
     * arguments are stored as given, with no null checks behind the NonNull annotations.
     */
    public TicketSoldItemBinding(final View root, final CardView cardView, final TextView text1, final TextView text2, final TextView text3, final TextView text4, final TextView text5, final TextView text6, final TextView text7) {
        super(null, root, 0);
        this.cardView = cardView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }
}
