/*
 * Holds the lottery form's widget references and its two inputs, mEnabled and mViewModel. A
 * subclass passes the widgets in through the constructor and decides how setEnabled() turns into
 * dirty bits and visibility. setEditMode() inverts its argument and forwards it to setEnabled(),
 * so callers can ask for edit mode while the subclass works in terms of enabled.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.receipt.LotteryViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import t0.i_2;

public abstract class LotteryFormBindingBase extends i_2 {
  /**
   * Widget fields are final and set once here; LotteryEditBinding's o() sets visibility on the
   * layouts rather than the edit fields inside them, and only checked state on radioNumberRandom
   * and radioNumberFixed.
   */
  public final Button buttonSave;

  public final CheckBox checkBoxAskName;

  public final CheckBox checkBoxAskPhone;

  /**
   * o() writes only the text of these edit fields; it is the TextInputLayout fields below that it
   * shows or hides.
   */
  public final TextInputEditText editClosureSales;

  public final TextInputEditText editDurationMin;

  public final TextInputEditText editNbTicketSold;

  public final TextInputEditText editTimeClosure;

  public final TextInputEditText editLotteryComment;

  public final TextInputEditText editLotteryDate;

  public final TextInputEditText editLotteryDescription;

  public final TextInputEditText editLotteryLocation;

  public final TextInputEditText editLotteryName;

  public final TextInputEditText editNumberFormat;

  public final TextInputEditText editNumberStart;

  public final TextInputEditText editTicketNumberEnd;

  public final ImageButton buttonDatePicker;

  public final ImageButton buttonTimePicker;

  public final TextView textTitle;

  public final RadioGroup radioGroupSalesType;

  /**
   * The five closure radios are checked from the closure type, at most one at a time.
   */
  public final RadioButton radioClosureSales;

  public final RadioButton radioClosureTime;

  public final RadioButton radioClosureUnlimited;

  public final RadioButton radioClosureNbTickets;

  public final RadioButton radioClosureDuration;

  /**
   * radioNumberRandom and radioNumberFixed always receive opposite checked values.
   */
  public final RadioButton radioNumberRandom;

  public final RadioButton radioNumberFixed;

  public final Spinner spinnerSalesType;

  public final TextView textClosureSales;

  public final TextView textClosureTime;

  public final TextView textClosureTickets;

  /**
   * textEnabled is the one widget shown while mEnabled is true; every other widget whose
   * visibility is set takes the opposite value.
   */
  public final TextView textEnabled;

  public final TextView textLotteryComment;

  public final TextView textLotteryDate;

  public final TextView textLotteryLocation;

  public final TextInputLayout layoutClosureSales;

  public final TextInputLayout layoutDurationMin;

  public final TextInputLayout layoutNbTicketSold;

  public final TextInputLayout layoutTimeClosure;

  public final TextInputLayout layoutLotteryComment;

  public final TextInputLayout layoutLotteryDate;

  public final TextInputLayout layoutLotteryDescription;

  public final TextInputLayout layoutLotteryLocation;

  public final TextInputLayout layoutLotteryName;

  public final TextInputLayout layoutNumberFormat;

  public final TextInputLayout layoutNumberStart;

  public final TextInputLayout layoutTicketNumberEnd;

  /**
   * The four plain views are shown and hidden together with the form layouts.
   */
  public final View view;

  public final View view1;

  public final View view2;

  public final View view3;

  /**
   * True hides the form; setEnabled() in the subclass writes it and its o() reads it.
   */
  public boolean mEnabled;

  /**
   * Source of the lottery data; o() reads its lottery field on each data pass, and a null view
   * model leaves every widget at its null or false default.
   */
  public LotteryViewModel mViewModel;

  public LotteryFormBindingBase(View _root,
      Button buttonSave, CheckBox checkBoxAskName, CheckBox checkBoxAskPhone,
      TextInputEditText editClosureSales, TextInputEditText editDurationMin,
      TextInputEditText editNbTicketSold, TextInputEditText editTimeClosure,
      TextInputEditText editLotteryComment, TextInputEditText editLotteryDate,
      TextInputEditText editLotteryDescription, TextInputEditText editLotteryLocation,
      TextInputEditText editLotteryName, TextInputEditText editNumberFormat,
      TextInputEditText editNumberStart, TextInputEditText editTicketNumberEnd,
      ImageButton buttonDatePicker, ImageButton buttonTimePicker, TextView textTitle,
      RadioGroup radioGroupSalesType, RadioButton radioClosureSales, RadioButton radioClosureTime,
      RadioButton radioClosureUnlimited, RadioButton radioClosureNbTickets,
      RadioButton radioClosureDuration, RadioButton radioNumberRandom,
      RadioButton radioNumberFixed, Spinner spinnerSalesType, TextView textClosureSales,
      TextView textClosureTime, TextView textClosureTickets, TextView textEnabled,
      TextView textLotteryComment, TextView textLotteryDate, TextView textLotteryLocation,
      TextInputLayout layoutClosureSales, TextInputLayout layoutDurationMin,
      TextInputLayout layoutNbTicketSold, TextInputLayout layoutTimeClosure,
      TextInputLayout layoutLotteryComment, TextInputLayout layoutLotteryDate,
      TextInputLayout layoutLotteryDescription, TextInputLayout layoutLotteryLocation,
      TextInputLayout layoutLotteryName, TextInputLayout layoutNumberFormat,
      TextInputLayout layoutNumberStart, TextInputLayout layoutTicketNumberEnd,
      View view, View view1, View view2, View view3) {
    // Parameters are positional, so this order must stay in step with the casts in
    // LotteryEditBinding's constructor.
    super(null, _root, 1);
    this.buttonSave = buttonSave;
    this.checkBoxAskName = checkBoxAskName;
    this.checkBoxAskPhone = checkBoxAskPhone;
    this.editClosureSales = editClosureSales;
    this.editDurationMin = editDurationMin;
    this.editNbTicketSold = editNbTicketSold;
    this.editTimeClosure = editTimeClosure;
    this.editLotteryComment = editLotteryComment;
    this.editLotteryDate = editLotteryDate;
    this.editLotteryDescription = editLotteryDescription;
    this.editLotteryLocation = editLotteryLocation;
    this.editLotteryName = editLotteryName;
    this.editNumberFormat = editNumberFormat;
    this.editNumberStart = editNumberStart;
    this.editTicketNumberEnd = editTicketNumberEnd;
    this.buttonDatePicker = buttonDatePicker;
    this.buttonTimePicker = buttonTimePicker;
    this.textTitle = textTitle;
    this.radioGroupSalesType = radioGroupSalesType;
    this.radioClosureSales = radioClosureSales;
    this.radioClosureTime = radioClosureTime;
    this.radioClosureUnlimited = radioClosureUnlimited;
    this.radioClosureNbTickets = radioClosureNbTickets;
    this.radioClosureDuration = radioClosureDuration;
    this.radioNumberRandom = radioNumberRandom;
    this.radioNumberFixed = radioNumberFixed;
    this.spinnerSalesType = spinnerSalesType;
    this.textClosureSales = textClosureSales;
    this.textClosureTime = textClosureTime;
    this.textClosureTickets = textClosureTickets;
    this.textEnabled = textEnabled;
    this.textLotteryComment = textLotteryComment;
    this.textLotteryDate = textLotteryDate;
    this.textLotteryLocation = textLotteryLocation;
    this.layoutClosureSales = layoutClosureSales;
    this.layoutDurationMin = layoutDurationMin;
    this.layoutNbTicketSold = layoutNbTicketSold;
    this.layoutTimeClosure = layoutTimeClosure;
    this.layoutLotteryComment = layoutLotteryComment;
    this.layoutLotteryDate = layoutLotteryDate;
    this.layoutLotteryDescription = layoutLotteryDescription;
    this.layoutLotteryLocation = layoutLotteryLocation;
    this.layoutLotteryName = layoutLotteryName;
    this.layoutNumberFormat = layoutNumberFormat;
    this.layoutNumberStart = layoutNumberStart;
    this.layoutTicketNumberEnd = layoutTicketNumberEnd;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * LotteryEditBinding stores the value, raises bit 0x2 and then calls i(20) and v().
   */
  public abstract void setEnabled(boolean enabled);

  /** Edit mode shows the form, which LotteryEditBinding shows while enabled is false. */
  public void setEditMode(boolean editMode) {
    // setEditMode(true) calls setEnabled(false), so the next o() computes formVisible as true;
    // setEditMode(false) hides the form and shows textEnabled.
    setEnabled(!editMode);
  }
}
