/*
 * Holds the views of a form layout as final public fields that are set once in the constructor,
 * plus mutable public state fields that subclasses or callers write. The constructor takes the
 * root view and every child view in a fixed order. It hands the root to the superclass before it
 * stores the children. Four abstract setters leave each subclass to decide how a value is stored
 * and when the views are refreshed. The class itself reads none of its fields.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.licensing.DataViewModel;
import app.handlers.MainViewModel;
import t0.i_2;

/**
 * Base binding for the form layout. It holds views as final fields and variables as public
 * fields. Only loading, editable, amountText and title (setDateText) have setters a subclass must
 * implement. pickerState, dialogController, isSelected, dateText and subtitle have no setter here
 * and are assigned directly.
 */
public abstract class FormBinding extends i_2 {
    /**
     * Eight action buttons. As final fields they are fixed after construction, so swapping a view
     * means building a new binding.
     */
    public final Button saveButton;
    public final Button cancelButton;
    public final Button deleteButton;
    public final Button editButton;
    public final Button confirmButton;
    public final Button shareButton;
    public final Button resetButton;
    public final Button closeButton;
    /**
     * The two text inputs. Their matching TextInputLayout wrappers are declared further down as
     * nameLayout and amountLayout.
     */
    public final TextInputEditText nameInput;
    public final TextInputEditText amountInput;
    public final ImageView iconView;
    /**
     * Fourteen row containers told apart only by an ordinal name, so the constructor argument
     * position is the only thing that ties each one to a layout row.
     */
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;
    public final LinearLayout eighthRow;
    public final LinearLayout ninthRow;
    public final LinearLayout tenthRow;
    public final LinearLayout eleventhRow;
    public final LinearLayout twelfthRow;
    public final LinearLayout thirteenthRow;
    public final LinearLayout fourteenthRow;
    /**
     * Nineteen text views. Like the rows, they all share one type, so a misordered constructor
     * argument still compiles and binds the wrong label.
     */
    public final TextView headerLabel;
    public final TextView subtitleLabel;
    public final TextView dateLabel;
    public final TextView timeLabel;
    public final TextView statusLabel;
    public final TextView amountLabel;
    public final TextView totalLabel;
    public final TextView countLabel;
    public final TextView priceLabel;
    public final TextView drawLabel;
    public final TextView jackpotLabel;
    public final TextView prizeLabel;
    public final TextView winnersLabel;
    public final TextView numbersLabel;
    public final TextView bonusLabel;
    public final TextView hintLabel;
    public final TextView errorLabel;
    public final TextView noteLabel;
    public final TextView footerLabel;
    /**
     * The non-final state fields start as false or null, and nothing in this class changes them
     * after construction.
     */
    public boolean isSelected;
    public final TextInputLayout nameLayout;
    public String amountText;
    public String subtitle;
    public DataViewModel pickerState;
    public MainViewModel dialogController;

    /**
     * isLoading and isEditable are plain public fields. The abstract setLoading and setEditable
     * below are declared separately, and this class does not link the fields to them.
     */
    public boolean isLoading;
    public boolean isEditable;
    public final TextInputLayout amountLayout;
    public String dateText;
    public String title;

    /**
     * Parameters follow the field order, except that nameLayout and amountLayout come last. Eight
     * Buttons, fourteen LinearLayouts and nineteen TextViews share types, so callers must keep
     * this exact order because the compiler cannot catch a swap.
     */
    public FormBinding(android.view.View _root, android.widget.Button saveButton, android.widget.Button cancelButton, android.widget.Button deleteButton, android.widget.Button editButton, android.widget.Button confirmButton, android.widget.Button shareButton, android.widget.Button resetButton, android.widget.Button closeButton, com.google.android.material.textfield.TextInputEditText nameInput, com.google.android.material.textfield.TextInputEditText amountInput, android.widget.ImageView iconView, android.widget.LinearLayout firstRow, android.widget.LinearLayout secondRow, android.widget.LinearLayout thirdRow, android.widget.LinearLayout fourthRow, android.widget.LinearLayout fifthRow, android.widget.LinearLayout sixthRow, android.widget.LinearLayout seventhRow, android.widget.LinearLayout eighthRow, android.widget.LinearLayout ninthRow, android.widget.LinearLayout tenthRow, android.widget.LinearLayout eleventhRow, android.widget.LinearLayout twelfthRow, android.widget.LinearLayout thirteenthRow, android.widget.LinearLayout fourteenthRow, android.widget.TextView headerLabel, android.widget.TextView subtitleLabel, android.widget.TextView dateLabel, android.widget.TextView timeLabel, android.widget.TextView statusLabel, android.widget.TextView amountLabel, android.widget.TextView totalLabel, android.widget.TextView countLabel, android.widget.TextView priceLabel, android.widget.TextView drawLabel, android.widget.TextView jackpotLabel, android.widget.TextView prizeLabel, android.widget.TextView winnersLabel, android.widget.TextView numbersLabel, android.widget.TextView bonusLabel, android.widget.TextView hintLabel, android.widget.TextView errorLabel, android.widget.TextView noteLabel, android.widget.TextView footerLabel, com.google.android.material.textfield.TextInputLayout nameLayout, com.google.android.material.textfield.TextInputLayout amountLayout) {
        // Java runs this before the field assignments below, so any overridden method that the
        // superclass constructor calls would still see every view field of this class as null.
        super(null, _root, 2);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.confirmButton = confirmButton;
        this.shareButton = shareButton;
        this.resetButton = resetButton;
        this.closeButton = closeButton;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.iconView = iconView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.eleventhRow = eleventhRow;
        this.twelfthRow = twelfthRow;
        this.thirteenthRow = thirteenthRow;
        this.fourteenthRow = fourteenthRow;
        this.headerLabel = headerLabel;
        this.subtitleLabel = subtitleLabel;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.statusLabel = statusLabel;
        this.amountLabel = amountLabel;
        this.totalLabel = totalLabel;
        this.countLabel = countLabel;
        this.priceLabel = priceLabel;
        this.drawLabel = drawLabel;
        this.jackpotLabel = jackpotLabel;
        this.prizeLabel = prizeLabel;
        this.winnersLabel = winnersLabel;
        this.numbersLabel = numbersLabel;
        this.bonusLabel = bonusLabel;
        this.hintLabel = hintLabel;
        this.errorLabel = errorLabel;
        this.noteLabel = noteLabel;
        this.footerLabel = footerLabel;
        // The two layout wrappers are stored last to match their place at the end of the parameter
        // list.
        this.nameLayout = nameLayout;
        this.amountLayout = amountLayout;
    }
    /**
     * These have no body here, so a concrete subclass must implement all four setters before it
     * can be instantiated.
     */
    public abstract void setEditable(boolean editable);
    public abstract void setLoading(boolean loading);
    public abstract void setAmountText(String AmountText);
    public abstract void setDateText(String text);
}
