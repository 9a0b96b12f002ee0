/*
 * Holds a ticket configuration row's views (two text inputs and three image buttons) plus an item
 * field for a TicketConfigAndSalesCount. The constructor only stores the views after passing the
 * root view with null and 0 to the t0.i_2 constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;

public abstract class TicketConfigBinding extends t0.i_2 {
    /**
     * Not final and not set by the constructor, so it stays null until assigned from outside.
     */
    public TicketConfigAndSalesCount item;
    public final TextInputEditText priceInput;
    public final TextInputEditText sizeInput;
    public final ImageButton actionButton;
    public final ImageButton secondActionButton;
    public final ImageButton thirdActionButton;

    public TicketConfigBinding(View view, TextInputEditText priceInput, TextInputEditText sizeInput,
                               ImageButton actionButton, ImageButton secondActionButton,
                               ImageButton thirdActionButton) {
        super(null, view, 0);
        this.priceInput = priceInput;
        this.sizeInput = sizeInput;
        this.actionButton = actionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
    }
}
