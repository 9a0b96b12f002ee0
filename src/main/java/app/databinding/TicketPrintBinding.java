/*
 * Declares typed references to the views of a ticket-print settings layout, together with two
 * bindable values: a barrel-ticket switch and a DrawViewModel. The constructor stores each
 * looked-up view in a final field and gives the root view to ViewDataBinding. The implementing
 * subclass reads mBarrelTicketEnabled and mViewModel when it binds. It shows or hides most views
 * by the switch and fills the checks, inputs and spinners from the view model's lottery print
 * settings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.receipt.DrawViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TicketPrintBinding extends ViewDataBinding {

  @NonNull
  public final Button printButton;

  @NonNull
  public final CheckBox clientNameCheck;

  @NonNull
  public final CheckBox clientPhoneCheck;

  @NonNull
  public final CheckBox clientSymbolCheck;

  @NonNull
  public final CheckBox barrelNameCheck;

  @NonNull
  public final CheckBox barrelPhoneCheck;

  @NonNull
  public final CheckBox barrelEnabledCheck;

  /**
   * Each TextInputEditText has a matching TextInputLayout field further down; the subclass toggles
   * the layouts' visibility and sets text on the edit fields.
   */
  @NonNull
  public final TextInputEditText clientFooterInput;

  @NonNull
  public final TextInputEditText clientHeaderInput;

  @NonNull
  public final TextInputEditText barrelInfoInput;

  @NonNull
  public final TextInputEditText clientInfoInput;

  @NonNull
  public final LinearLayout ticketRowLayout;

  /**
   * Both spinners are driven by position: the subclass selects an index derived from a stored
   * print setting.
   */
  @NonNull
  public final Spinner rowCountSpinner;

  @NonNull
  public final Spinner beforePrintSpinner;

  @NonNull
  public final TextView clientInfoLabel;

  @NonNull
  public final TextView clientHeaderLabel;

  @NonNull
  public final TextView barrelInfoLabel;

  @NonNull
  public final TextView clientFooterLabel;

  @NonNull
  public final TextView beforePrintLabel;

  @NonNull
  public final TextInputLayout clientFooterLayout;

  @NonNull
  public final TextInputLayout clientHeaderLayout;

  @NonNull
  public final TextInputLayout barrelInfoLayout;

  @NonNull
  public final TextInputLayout clientInfoLayout;

  @NonNull
  public final View clientDivider;

  @NonNull
  public final View barrelDivider;

  @NonNull
  public final View symbolDivider;

  /**
   * Written by setBarrelTicketEnabled in the subclass and read there on the next binding pass.
   */
  public boolean mBarrelTicketEnabled;

  /**
   * Read when binding; a null view model leaves every print value at its default of false, zero or
   * null.
   */
  public DrawViewModel mViewModel;

  /**
   * Views are stored in parameter order. Since several arguments share a type, a swapped pair of
   * CheckBox, TextView or View arguments still compiles.
   */
  public TicketPrintBinding(View _root,
      Button printButton, CheckBox clientNameCheck, CheckBox clientPhoneCheck,
      CheckBox clientSymbolCheck, CheckBox barrelNameCheck, CheckBox barrelPhoneCheck,
      CheckBox barrelEnabledCheck, TextInputEditText clientFooterInput,
      TextInputEditText clientHeaderInput, TextInputEditText barrelInfoInput,
      TextInputEditText clientInfoInput, LinearLayout ticketRowLayout, Spinner rowCountSpinner,
      Spinner beforePrintSpinner, TextView clientInfoLabel, TextView clientHeaderLabel,
      TextView barrelInfoLabel, TextView clientFooterLabel, TextView beforePrintLabel,
      TextInputLayout clientFooterLayout, TextInputLayout clientHeaderLayout,
      TextInputLayout barrelInfoLayout, TextInputLayout clientInfoLayout, View clientDivider,
      View barrelDivider, View symbolDivider) {
    // The last argument, 1, matches the single observed slot, number 0, that the subclass
    // registers for the lottery LiveData.
    super(null, _root, 1);
    this.printButton = printButton;
    this.clientNameCheck = clientNameCheck;
    this.clientPhoneCheck = clientPhoneCheck;
    this.clientSymbolCheck = clientSymbolCheck;
    this.barrelNameCheck = barrelNameCheck;
    this.barrelPhoneCheck = barrelPhoneCheck;
    this.barrelEnabledCheck = barrelEnabledCheck;
    this.clientFooterInput = clientFooterInput;
    this.clientHeaderInput = clientHeaderInput;
    this.barrelInfoInput = barrelInfoInput;
    this.clientInfoInput = clientInfoInput;
    this.ticketRowLayout = ticketRowLayout;
    this.rowCountSpinner = rowCountSpinner;
    this.beforePrintSpinner = beforePrintSpinner;
    this.clientInfoLabel = clientInfoLabel;
    this.clientHeaderLabel = clientHeaderLabel;
    this.barrelInfoLabel = barrelInfoLabel;
    this.clientFooterLabel = clientFooterLabel;
    this.beforePrintLabel = beforePrintLabel;
    this.clientFooterLayout = clientFooterLayout;
    this.clientHeaderLayout = clientHeaderLayout;
    this.barrelInfoLayout = barrelInfoLayout;
    this.clientInfoLayout = clientInfoLayout;
    this.clientDivider = clientDivider;
    this.barrelDivider = barrelDivider;
    this.symbolDivider = symbolDivider;
  }

  /**
   * Abstract; the subclass stores the value, marks it dirty and asks for a rebind.
   */
  public abstract void setBarrelTicketEnabled(boolean barrelTicketEnabled);

}
