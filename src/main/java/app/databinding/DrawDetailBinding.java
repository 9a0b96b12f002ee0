/*
 * Declares the widget references and the state flags for a draw detail card, as a ViewDataBinding
 * subclass. The constructor receives the root view and 25 widgets and stores each widget in a
 * final field. Flag values are left to subclasses through five abstract setters. The class holds
 * no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.tallenix.app.db.entity.TblDraw;

public abstract class DrawDetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Plain state fields with no logic in this class. Subclass implementations of the abstract
     * setters below decide how these values reach the views.
     */
    public boolean enabled;
    public boolean editing;
    public boolean hasWinner;
    public boolean hasDraw;
    public boolean showPrize;
    /**
     * No setter is declared for this field, so code outside the class assigns it directly.
     */
    public TblDraw draw;
    /**
     * Every widget field is final, so each one is set once by the constructor and can't be
     * replaced later.
     */
    public final Button submitButton;
    public final Button cancelButton;
    public final CheckBox checkBox;
    public final TextInputEditText ticketNoEdit;
    public final TextInputEditText nameEdit;
    public final TextInputEditText phoneEdit;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout prizeRow;
    public final LinearLayout statusRow;
    public final LinearLayout noteRow;
    public final LinearLayout amountRow;
    public final LinearLayout phoneRow;
    public final LinearLayout nameRow;
    public final LinearLayout ticketRow;
    public final LinearLayout nameText;
    public final LinearLayout winnerRow;
    public final TextView noteText;
    public final TextView amountText;
    public final TextView phoneLabel;
    public final TextView phoneLayout;
    public final TextView timeText;
    public final TextView winnerPhoneText;
    public final TextView ticketNoText;
    public final TextView statusText;

    /**
     * Widgets are stored by position, not by name: the nth Button, EditText, LinearLayout or
     * TextView argument goes into the nth field of that type. For example, the first
     * TextInputEditText argument, winnerNameInput, ends up in ticketNoEdit, so callers must keep
     * the exact argument order.
     */
    public DrawDetailBinding(View view, Button saveButton, Button cancelButton, CheckBox winnerConfirmedCheckbox,
            TextInputEditText winnerNameInput, TextInputEditText winnerPhoneInput, TextInputEditText winnerNoteInput,
            ImageView editingIcon, ImageView viewingIcon, LinearLayout headerLayout, LinearLayout drawLayout,
            LinearLayout amountLayout, LinearLayout winnerLayout, LinearLayout winnerNameLayout,
            LinearLayout winnerPhoneLayout, LinearLayout winnerNoteLayout, LinearLayout ticketLayout,
            LinearLayout buttonLayout, TextView titleText, TextView statusText, TextView amountText,
            TextView ticketNoText, TextView winnerNameText, TextView winnerPhoneText, TextView winnerNoteText,
            TextView hintText) {
        // In ViewDataBinding, the first argument is the binding component and the last is the
        // number of observable local fields. Passing null and 0 tracks no observables.
        super(null, view, 0);
        this.submitButton = saveButton;
        this.cancelButton = cancelButton;
        this.checkBox = winnerConfirmedCheckbox;
        this.ticketNoEdit = winnerNameInput;
        this.nameEdit = winnerPhoneInput;
        this.phoneEdit = winnerNoteInput;
        this.leftIcon = editingIcon;
        this.rightIcon = viewingIcon;
        this.prizeRow = headerLayout;
        this.statusRow = drawLayout;
        this.noteRow = amountLayout;
        this.amountRow = winnerLayout;
        this.phoneRow = winnerNameLayout;
        this.nameRow = winnerPhoneLayout;
        this.ticketRow = winnerNoteLayout;
        this.nameText = ticketLayout;
        this.winnerRow = buttonLayout;
        this.noteText = titleText;
        this.amountText = statusText;
        this.phoneLabel = amountText;
        this.phoneLayout = ticketNoText;
        this.timeText = winnerNameText;
        this.winnerPhoneText = winnerPhoneText;
        this.ticketNoText = winnerNoteText;
        this.statusText = hintText;
    }

    /**
     * These are abstract, so each subclass supplies the storing and refresh behaviour for its
     * layout.
     */
    public abstract void setEnabled(boolean enabled);

    public abstract void setEditing(boolean editing);

    public abstract void setHasWinner(boolean hasWinner);

    public abstract void setHasDraw(boolean hasDraw);

    public abstract void setShowPrize(boolean showPrize);
}
