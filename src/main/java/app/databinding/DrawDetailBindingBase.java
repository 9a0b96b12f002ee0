/*
 * Stores the views of one draw row twice: once under layout-derived names and again under the
 * adapter's alias fields, all assigned in the constructor so both names reach the same object. The
 * non-final fields carry the row's draw, lottery and mode flags, which this class only holds; the
 * concrete binding implements setEditing and setHasWinner. Every view but nameRow arrives as a
 * constructor argument; nameRow is looked up in the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenix.app.db.entity.theinterface.ITblDraw;
import com.tallenix.app.db.entity.theinterface.ITblLottery;

/**
 * Holds the views and variables of one draw row (lottery_draw_lv_item). DrawDetailBindingImpl
 * renders them; DrawListAdapter reaches the same views under its own names, which are set to the
 * same objects here.
 */
public abstract class DrawDetailBindingBase extends t0.i_2 {
    /** The row is in amount-editing mode (the adapter's checked entry for the row). */
    public boolean prizesDrawExtra3Defaultwinner;
    /**
     * Unlike the views, these state fields are mutable, and this class never assigns them.
     */
    public boolean hasWinner;
    public ITblDraw prizesDrawDraw;
    public ITblLottery actionContextLottery;
    public boolean editing;

    /**
     * Layout-named views, in constructor-parameter order; each final field is set once and never
     * reassigned.
     */
    public final Button submitButton;
    public final TextInputEditText amountEdit;
    public final ImageView editingIcon;
    public final ImageView viewingIcon;
    public final LinearLayout defaultWinnerLayout;
    public final LinearLayout winnerLayout;
    public final LinearLayout winnerNoteLayout;
    public final LinearLayout winnerNameLayout;
    public final LinearLayout winnerPhoneLayout;
    public final LinearLayout winnerDetailsLayout;
    public final TextView noDefaultWinnerLabel;
    public final TextView editableAmountLabel;
    public final TextView drawAmountText;
    public final TextView drawNameText;
    public final TextView editingLabel;
    public final TextView prizesDrawHeadline;
    public final TextView notArchivedLabel;
    public final TextView prizesDrawNote;
    public final TextView winnerLabel;
    public final TextView winnerTicketLabel;
    public final TextView viewingLabel;
    public final TextView winnerNameText;
    public final TextView winnerPhoneText;
    public final TextView prizesDrawTicketno;
    public final TextInputLayout prizesDrawWinnerTextInputLayout;

    // The adapter's names for the same views.
    /** The amount shown outside editing mode; a click opens editing. */
    public final TextView noteRow;
    /** The amount typed in editing mode. */
    public final TextView cancelButton;
    /** How the amount to win is made up. */
    public final TextView phoneRow;
    /** Applies the typed amount. */
    public final TextView phoneLabel;
    /** Clears the typed amount. */
    public final TextView amountText;
    /** Leaves editing mode. */
    public final TextView nameRow;
    /** Draws the winner. */
    public final TextView winnerRow;
    /**
     * These aliases are typed as View, so code needing text or layout methods through them must
     * cast; checkBox alone keeps ImageView.
     */
    public final View statusText;
    public final View nameEdit;
    public final View amountRow;
    public final View leftIcon;
    public final View phoneEdit;
    public final ImageView checkBox;
    public final View ticketRow;
    public final View dividerRow;
    public final View ticketNoEdit;
    public final View rightIcon;
    public final View prizeRow;
    public final View statusRow;

    public DrawDetailBindingBase(View root, Button submitButton, TextInputEditText amountEdit, ImageView editingIcon,
            ImageView viewingIcon, LinearLayout defaultWinnerLayout, LinearLayout winnerLayout,
            LinearLayout winnerNoteLayout, LinearLayout winnerNameLayout, LinearLayout winnerPhoneLayout,
            LinearLayout winnerDetailsLayout, TextView noDefaultWinnerLabel, TextView editableAmountLabel,
            TextView drawAmountText, TextView drawNameText, TextView editingLabel, TextView prizesDrawHeadline,
            TextView notArchivedLabel, TextView prizesDrawNote, TextView winnerLabel, TextView winnerTicketLabel,
            TextView viewingLabel, TextView winnerNameText, TextView winnerPhoneText, TextView prizesDrawTicketno,
            TextInputLayout prizesDrawWinnerTextInputLayout) {
        // The first and third superclass arguments are fixed at null and 0 for every draw row.
        super(null, root, 0);
        this.submitButton = submitButton;
        this.amountEdit = amountEdit;
        this.editingIcon = editingIcon;
        this.viewingIcon = viewingIcon;
        this.defaultWinnerLayout = defaultWinnerLayout;
        this.winnerLayout = winnerLayout;
        this.winnerNoteLayout = winnerNoteLayout;
        this.winnerNameLayout = winnerNameLayout;
        this.winnerPhoneLayout = winnerPhoneLayout;
        this.winnerDetailsLayout = winnerDetailsLayout;
        this.noDefaultWinnerLabel = noDefaultWinnerLabel;
        this.editableAmountLabel = editableAmountLabel;
        this.drawAmountText = drawAmountText;
        this.drawNameText = drawNameText;
        this.editingLabel = editingLabel;
        this.prizesDrawHeadline = prizesDrawHeadline;
        this.notArchivedLabel = notArchivedLabel;
        this.prizesDrawNote = prizesDrawNote;
        this.winnerLabel = winnerLabel;
        this.winnerTicketLabel = winnerTicketLabel;
        this.viewingLabel = viewingLabel;
        this.winnerNameText = winnerNameText;
        this.winnerPhoneText = winnerPhoneText;
        this.prizesDrawTicketno = prizesDrawTicketno;
        this.prizesDrawWinnerTextInputLayout = prizesDrawWinnerTextInputLayout;
        // Alias pairs rarely share a name: cancelButton is the amountEdit field, phoneLabel is
        // winnerTicketLabel and amountText is winnerLabel, so replacing a layout view changes what
        // the adapter name reaches too.
        this.noteRow = noDefaultWinnerLabel;
        this.cancelButton = amountEdit;
        this.phoneRow = drawAmountText;
        this.phoneLabel = winnerTicketLabel;
        this.amountText = winnerLabel;
        // nameRow is the one alias not passed in; findViewById gives null when the root lacks that
        // id, and a view of another type fails the TextView cast here at construction.
        this.nameRow = (TextView) root.findViewById(2131362770);
        this.winnerRow = drawNameText;
        // statusText, leftIcon, rightIcon, prizeRow, statusRow and phoneEdit each hold one of the
        // LinearLayouts, and dividerRow holds the viewing icon.
        this.statusText = defaultWinnerLayout;
        this.nameEdit = prizesDrawWinnerTextInputLayout;
        this.amountRow = editableAmountLabel;
        this.leftIcon = winnerLayout;
        this.phoneEdit = winnerDetailsLayout;
        this.checkBox = editingIcon;
        this.ticketRow = editingLabel;
        this.dividerRow = viewingIcon;
        this.ticketNoEdit = viewingLabel;
        this.rightIcon = winnerNameLayout;
        this.prizeRow = winnerPhoneLayout;
        this.statusRow = winnerNoteLayout;
    }

    /**
     * Declared without a body; the concrete binding decides which of the views above follow the
     * flag.
     */
    public abstract void setEditing(boolean editing);

    /**
     * Same contract as setEditing, for the winner flag.
     */
    public abstract void setHasWinner(boolean hasWinner);
}
