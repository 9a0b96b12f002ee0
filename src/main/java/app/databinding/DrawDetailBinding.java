package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.tallenix.app.db.entity.TblDraw;

/**
 * Holds the draw detail views and the state flags behind them. The view references are final and
 * set once. The flags and draw are plain public fields.
 */
public abstract class DrawDetailBinding extends t0.i_2 {
    public boolean enabled;
    public boolean editing;
    public boolean hasWinner;
    public boolean hasDraw;
    public boolean winnerConfirmed;
    public TblDraw draw;
    public final Button saveButton;
    public final Button cancelButton;
    public final CheckBox winnerConfirmedCheckbox;
    public final TextInputEditText winnerNameInput;
    public final TextInputEditText winnerPhoneInput;
    public final TextInputEditText winnerNoteInput;
    public final ImageView editingIcon;
    public final ImageView viewingIcon;
    public final LinearLayout headerLayout;
    public final LinearLayout drawLayout;
    public final LinearLayout amountLayout;
    public final LinearLayout winnerLayout;
    public final LinearLayout winnerNameLayout;
    public final LinearLayout winnerPhoneLayout;
    public final LinearLayout winnerNoteLayout;
    public final LinearLayout ticketLayout;
    public final LinearLayout buttonLayout;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView amountText;
    public final TextView ticketNoText;
    public final TextView winnerNameText;
    public final TextView winnerPhoneText;
    public final TextView winnerNoteText;
    public final TextView hintText;

    /**
     * Each argument is stored as given, in parameter order. Swapping two arguments of the same
     * type still compiles but wires the wrong view.
     */
    public DrawDetailBinding(View view, Button saveButton, Button cancelButton, CheckBox winnerConfirmedCheckbox,
            TextInputEditText winnerNameInput, TextInputEditText winnerPhoneInput, TextInputEditText winnerNoteInput,
            ImageView editingIcon, ImageView viewingIcon, LinearLayout headerLayout, LinearLayout drawLayout,
            LinearLayout amountLayout, LinearLayout winnerLayout, LinearLayout winnerNameLayout,
            LinearLayout winnerPhoneLayout, LinearLayout winnerNoteLayout, LinearLayout ticketLayout,
            LinearLayout buttonLayout, TextView titleText, TextView statusText, TextView amountText,
            TextView ticketNoText, TextView winnerNameText, TextView winnerPhoneText, TextView winnerNoteText,
            TextView hintText) {
        super(null, view, 0);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.winnerConfirmedCheckbox = winnerConfirmedCheckbox;
        this.winnerNameInput = winnerNameInput;
        this.winnerPhoneInput = winnerPhoneInput;
        this.winnerNoteInput = winnerNoteInput;
        this.editingIcon = editingIcon;
        this.viewingIcon = viewingIcon;
        this.headerLayout = headerLayout;
        this.drawLayout = drawLayout;
        this.amountLayout = amountLayout;
        this.winnerLayout = winnerLayout;
        this.winnerNameLayout = winnerNameLayout;
        this.winnerPhoneLayout = winnerPhoneLayout;
        this.winnerNoteLayout = winnerNoteLayout;
        this.ticketLayout = ticketLayout;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.ticketNoText = ticketNoText;
        this.winnerNameText = winnerNameText;
        this.winnerPhoneText = winnerPhoneText;
        this.winnerNoteText = winnerNoteText;
        this.hintText = hintText;
    }

    /**
     * The setters are abstract, so each subclass decides how a change reaches the views. Writing a
     * flag field directly calls no setter, so no subclass logic runs.
     */
    public abstract void setEnabled(boolean enabled);

    public abstract void setEditing(boolean editing);

    public abstract void setHasWinner(boolean hasWinner);

    public abstract void setHasDraw(boolean hasDraw);

    public abstract void setWinnerConfirmed(boolean winnerConfirmed);
}
