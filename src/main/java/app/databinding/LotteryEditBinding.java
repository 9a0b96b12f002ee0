/*
 * Binds a LotteryViewModel's lottery to an editing form and switches the form between shown and
 * hidden. Two inputs raise dirty bits: setEnabled() stores the flag and sets 0x2, and a change
 * report for local field 0 with field id 0 sets 0x1 through t(). o() takes and clears the bits
 * under a lock, then works in two halves: bits in 0xa recompute visibility from mEnabled, and bits
 * in 0xd walk lottery, param, sales, closing and numbering with null checks and push the values
 * into the inputs, radio buttons and check boxes. The constructor sets 0x8, which satisfies both
 * masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import app.receipt.LotteryViewModel;
import app.util.BindingAdapters;

import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.param.LotteryParam;
import com.tallenix.app.db.entity.param.LotteryPrmClosing;
import com.tallenix.app.db.entity.param.LotteryPrmNumbering;
import com.tallenix.app.db.entity.param.LotteryPrmSales;

import java.text.SimpleDateFormat;
import java.util.Date;

import t0.i_2;

public final class LotteryEditBinding extends LotteryFormBindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Value 51 is the last slot of the 52-entry array built in the constructor.
    sViewsWithIds.put(2131361990, 51);
  }

  public LotteryEditBinding(View root) {
    this(root, i_2.s(root, 52, sViewsWithIds));
  }
  private LotteryEditBinding(View root, Object[] bindings) {
      // Slot 0 is the ScrollView root; the other slots are cast in the order of the base
      // constructor's parameters, which is not slot order, so moving a widget means changing this
      // cast list and that parameter list together.
      super(root, (android.widget.Button) bindings[2], (android.widget.CheckBox) bindings[22], (android.widget.CheckBox) bindings[23], (com.google.android.material.textfield.TextInputEditText) bindings[28], (com.google.android.material.textfield.TextInputEditText) bindings[12], (com.google.android.material.textfield.TextInputEditText) bindings[15], (com.google.android.material.textfield.TextInputEditText) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[30], (com.google.android.material.textfield.TextInputEditText) bindings[32], (com.google.android.material.textfield.TextInputEditText) bindings[39], (com.google.android.material.textfield.TextInputEditText) bindings[37], (com.google.android.material.textfield.TextInputEditText) bindings[35], (com.google.android.material.textfield.TextInputEditText) bindings[45], (com.google.android.material.textfield.TextInputEditText) bindings[41], (com.google.android.material.textfield.TextInputEditText) bindings[43], (android.widget.ImageButton) bindings[3], (android.widget.ImageButton) bindings[4], (android.widget.TextView) bindings[33], (android.widget.RadioGroup) bindings[16], (android.widget.RadioButton) bindings[6], (android.widget.RadioButton) bindings[10], (android.widget.RadioButton) bindings[5], (android.widget.RadioButton) bindings[13], (android.widget.RadioButton) bindings[7], (android.widget.RadioButton) bindings[18], (android.widget.RadioButton) bindings[17], (android.widget.Spinner) bindings[49], (android.widget.TextView) bindings[46], (android.widget.TextView) bindings[48], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[50], (android.widget.TextView) bindings[20], (com.google.android.material.textfield.TextInputLayout) bindings[27], (com.google.android.material.textfield.TextInputLayout) bindings[11], (com.google.android.material.textfield.TextInputLayout) bindings[14], (com.google.android.material.textfield.TextInputLayout) bindings[8], (com.google.android.material.textfield.TextInputLayout) bindings[29], (com.google.android.material.textfield.TextInputLayout) bindings[31], (com.google.android.material.textfield.TextInputLayout) bindings[38], (com.google.android.material.textfield.TextInputLayout) bindings[36], (com.google.android.material.textfield.TextInputLayout) bindings[34], (com.google.android.material.textfield.TextInputLayout) bindings[44], (com.google.android.material.textfield.TextInputLayout) bindings[40], (com.google.android.material.textfield.TextInputLayout) bindings[42], (android.view.View) bindings[47], (android.view.View) bindings[25], (android.view.View) bindings[26], (android.view.View) bindings[21]
      );
    this.buttonSave.setTag(null);
    this.checkBoxAskName.setTag(null);
    this.checkBoxAskPhone.setTag(null);
    this.editClosureSales.setTag(null);
    this.editDurationMin.setTag(null);
    this.editNbTicketSold.setTag(null);
    this.editTimeClosure.setTag(null);
    this.editLotteryComment.setTag(null);
    this.editLotteryDate.setTag(null);
    this.editLotteryDescription.setTag(null);
    this.editLotteryLocation.setTag(null);
    this.editLotteryName.setTag(null);
    this.editNumberFormat.setTag(null);
    this.editNumberStart.setTag(null);
    this.editTicketNumberEnd.setTag(null);
    this.buttonDatePicker.setTag(null);
    this.buttonTimePicker.setTag(null);
    this.textTitle.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.radioGroupSalesType.setTag(null);
    this.radioClosureSales.setTag(null);
    this.radioClosureTime.setTag(null);
    this.radioClosureUnlimited.setTag(null);
    this.radioClosureNbTickets.setTag(null);
    this.radioClosureDuration.setTag(null);
    this.radioNumberRandom.setTag(null);
    this.radioNumberFixed.setTag(null);
    this.spinnerSalesType.setTag(null);
    this.textClosureSales.setTag(null);
    this.textClosureTime.setTag(null);
    this.textClosureTickets.setTag(null);
    this.textEnabled.setTag(null);
    this.textLotteryComment.setTag(null);
    this.textLotteryDate.setTag(null);
    this.textLotteryLocation.setTag(null);
    this.layoutClosureSales.setTag(null);
    this.layoutDurationMin.setTag(null);
    this.layoutNbTicketSold.setTag(null);
    this.layoutTimeClosure.setTag(null);
    this.layoutLotteryComment.setTag(null);
    this.layoutLotteryDate.setTag(null);
    this.layoutLotteryDescription.setTag(null);
    this.layoutLotteryLocation.setTag(null);
    this.layoutLotteryName.setTag(null);
    this.layoutNumberFormat.setTag(null);
    this.layoutNumberStart.setTag(null);
    this.layoutTicketNumberEnd.setTag(null);
    this.view.setTag(null);
    this.view1.setTag(null);
    this.view2.setTag(null);
    this.view3.setTag(null);
    z(root);
    synchronized(this) {
        // Overwrites the all-ones initializer; 0x8 lies in both 0xa and 0xd, so the next o() sets
        // visibility and every field value in the same pass.
        mDirtyFlags = 0x8L;
    }
    v();
  }

  @Override
  public final boolean q() {
    // Reads the bits under the lock o() takes when clearing them; true while any bit is pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setEnabled(boolean EnabledValue) {
    // mEnabled is stored before bit 0x2 is raised, so any o() that picks up the bit reads the new
    // value. Example: setEnabled(true) leaves the bits at 0x2; o() then hides every form widget
    // and shows textEnabled, and the 0xd half is skipped so no field text is rewritten.
    this.mEnabled = EnabledValue;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    i(20);
    v();
  }

  @Override
  public final boolean t(int localFieldId, int fieldId, Object object) {
    // Only local field 0, the object passed to A(0, …) in o(), is handled; any other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLottery((androidx.lifecycle.b0_2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLottery(androidx.lifecycle.b0_2 ViewModelLottery, int fieldId) {
    // Only field id 0 counts as a change: it raises bit 0x1 and returns true, while any other
    // field id returns false with no bit set.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void o() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits in one locked step keeps a bit raised while o() runs for the
    // next pass instead of dropping it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean enabled = this.mEnabled;
    LotteryViewModel viewModel = this.mViewModel;
    // the form widgets are shown only while "enabled" is false
    boolean formVisible = false;
    String closureSalesText = null;
    String durationMinText = null;
    String nbTicketSoldText = null;
    Date viewModelLotteryParamClosingDtTimeClosure = null;
    String viewModelLotteryStrComment = null;
    Date viewModelLotteryDtLotteryDateUtc = null;
    String viewModelLotteryStrDesc = null;
    String viewModelLotteryStrLocation = null;
    String viewModelLotteryStrName = null;
    String viewModelLotteryParamNumberingStrFormatNumber = null;
    String startNumberText = null;
    String endNumberText = null;
    boolean askForClientName = false;
    boolean askForClientPhone = false;
    boolean closureSales = false;
    boolean closureTime = false;
    boolean closureUnlimited = false;
    boolean closureNbTickets = false;
    boolean closureDuration = false;
    boolean randomNumber = false;
    boolean fixedNumber = false;

    // 0xa is bits 0x2 and 0x8, so visibility is recomputed after setEnabled() or a full rebind,
    // but not after a lottery change alone.
    if ((dirtyFlags & 0xaL) != 0) {
      formVisible = !enabled;
    }
    // 0xd is bits 0x1, 0x4 and 0x8. Every step below checks for null, so a missing view model,
    // lottery, param or sub-object leaves its locals null or false, and the widgets receive those
    // defaults.
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.lifecycle.b0_2 viewModelLottery = null;
      if (viewModel != null) {
        viewModelLottery = viewModel.lottery;
      }
      // A is called with whatever was found, null included, under local field id 0, the same id
      // t() routes to onChangeViewModelLottery.
      A(0, viewModelLottery);
      TblLottery viewModelLotteryValue = null;
      if (viewModelLottery != null) {
        // The result of d() is cast to TblLottery; when it is null, every getter below is skipped.
        viewModelLotteryValue = (TblLottery) viewModelLottery.d();
      }
      LotteryParam viewModelLotteryParam = null;
      if (viewModelLotteryValue != null) {
        viewModelLotteryParam = viewModelLotteryValue.getParam();
        viewModelLotteryStrComment = viewModelLotteryValue.getStrComment();
        viewModelLotteryDtLotteryDateUtc = viewModelLotteryValue.getDtLotteryDateUtc();
        viewModelLotteryStrName = viewModelLotteryValue.getStrName();
        viewModelLotteryStrDesc = viewModelLotteryValue.getStrDesc();
        viewModelLotteryStrLocation = viewModelLotteryValue.getStrLocation();
      }
      LotteryPrmSales viewModelLotteryParamSales = null;
      LotteryPrmClosing viewModelLotteryParamClosing = null;
      LotteryPrmNumbering viewModelLotteryParamNumbering = null;
      if (viewModelLotteryParam != null) {
        viewModelLotteryParamSales = viewModelLotteryParam.getSales();
        viewModelLotteryParamClosing = viewModelLotteryParam.getClosing();
        viewModelLotteryParamNumbering = viewModelLotteryParam.getNumbering();
      }
      Boolean viewModelLotteryParamSalesBolAskForClientName = null;
      Boolean viewModelLotteryParamSalesBolAskForClientPhone = null;
      if (viewModelLotteryParamSales != null) {
        viewModelLotteryParamSalesBolAskForClientName = viewModelLotteryParamSales.getBolAskForClientName();
        viewModelLotteryParamSalesBolAskForClientPhone = viewModelLotteryParamSales.getBolAskForClientPhone();
      }
      Double viewModelLotteryParamClosingDblSalesClosure = null;
      Integer viewModelLotteryParamClosingIntNbTicketSoldClosure = null;
      Integer viewModelLotteryParamClosingIntDurationMinClosure = null;
      Integer viewModelLotteryParamClosingIntClosureType = null;
      if (viewModelLotteryParamClosing != null) {
        viewModelLotteryParamClosingDblSalesClosure = viewModelLotteryParamClosing.getDblSalesClosure();
        viewModelLotteryParamClosingDtTimeClosure = viewModelLotteryParamClosing.getDtTimeClosure();
        viewModelLotteryParamClosingIntNbTicketSoldClosure = viewModelLotteryParamClosing.getIntNbTicketSoldClosure();
        viewModelLotteryParamClosingIntDurationMinClosure = viewModelLotteryParamClosing.getIntDurationMinClosure();
        viewModelLotteryParamClosingIntClosureType = viewModelLotteryParamClosing.getIntClosureType();
      }
      Boolean viewModelLotteryParamNumberingBolRandomNumber = null;
      Integer viewModelLotteryParamNumberingIntEndNumber = null;
      Integer viewModelLotteryParamNumberingIntStartNumber = null;
      if (viewModelLotteryParamNumbering != null) {
        viewModelLotteryParamNumberingBolRandomNumber = viewModelLotteryParamNumbering.getBolRandomNumber();
        viewModelLotteryParamNumberingStrFormatNumber = viewModelLotteryParamNumbering.getStrFormatNumber();
        viewModelLotteryParamNumberingIntEndNumber = viewModelLotteryParamNumbering.getIntEndNumber();
        viewModelLotteryParamNumberingIntStartNumber = viewModelLotteryParamNumbering.getIntStartNumber();
      }
      // The boxed Boolean and Integer values are handed to i_2.x and i_2.w, whose results are
      // stored as boolean and int.
      askForClientName = i_2.x(viewModelLotteryParamSalesBolAskForClientName);
      askForClientPhone = i_2.x(viewModelLotteryParamSalesBolAskForClientPhone);
      int closureType = i_2.w(viewModelLotteryParamClosingIntClosureType);
      randomNumber = i_2.x(viewModelLotteryParamNumberingBolRandomNumber);
      // Numbers become their toString() text and null stays null; for example a sales closure of
      // 150.0 becomes "150.0" and an end number of 500 becomes "500".
      closureSalesText = viewModelLotteryParamClosingDblSalesClosure != null ? viewModelLotteryParamClosingDblSalesClosure.toString() : null;
      nbTicketSoldText = viewModelLotteryParamClosingIntNbTicketSoldClosure != null ? viewModelLotteryParamClosingIntNbTicketSoldClosure.toString() : null;
      durationMinText = viewModelLotteryParamClosingIntDurationMinClosure != null ? viewModelLotteryParamClosingIntDurationMinClosure.toString() : null;
      endNumberText = viewModelLotteryParamNumberingIntEndNumber != null ? viewModelLotteryParamNumberingIntEndNumber.toString() : null;
      startNumberText = viewModelLotteryParamNumberingIntStartNumber != null ? viewModelLotteryParamNumberingIntStartNumber.toString() : null;
      // closureType picks one closure radio: 0 unlimited, 1 sales, 2 duration, 3 time, 4 ticket
      // count. For closureType 3 only closureTime is true; a value outside 0 to 4 leaves all five
      // false.
      closureSales = closureType == 1;
      // fixedNumber is always the opposite of randomNumber, so exactly one of the two numbering
      // radios is given true.
      fixedNumber = !randomNumber;
      closureNbTickets = closureType == 4;
      closureTime = closureType == 3;
      closureUnlimited = closureType == 0;
      closureDuration = closureType == 2;
    }

    if ((dirtyFlags & 0xaL) != 0) {
      // Every widget here follows formVisible except textEnabled, which follows enabled, so the
      // two sides are never shown together; enabled false shows the form and hides textEnabled.
      BindingAdapters.setVisible(this.buttonSave, formVisible);
      BindingAdapters.setVisible(this.checkBoxAskName, formVisible);
      BindingAdapters.setVisible(this.checkBoxAskPhone, formVisible);
      BindingAdapters.setVisible(this.buttonDatePicker, formVisible);
      BindingAdapters.setVisible(this.buttonTimePicker, formVisible);
      BindingAdapters.setVisible(this.textTitle, formVisible);
      BindingAdapters.setVisible(this.radioGroupSalesType, formVisible);
      BindingAdapters.setVisible(this.radioClosureSales, formVisible);
      BindingAdapters.setVisible(this.radioClosureTime, formVisible);
      BindingAdapters.setVisible(this.radioClosureUnlimited, formVisible);
      BindingAdapters.setVisible(this.radioClosureNbTickets, formVisible);
      BindingAdapters.setVisible(this.radioClosureDuration, formVisible);
      BindingAdapters.setVisible(this.spinnerSalesType, formVisible);
      BindingAdapters.setVisible(this.textClosureSales, formVisible);
      BindingAdapters.setVisible(this.textClosureTime, formVisible);
      BindingAdapters.setVisible(this.textClosureTickets, formVisible);
      BindingAdapters.setVisible(this.textEnabled, enabled);
      BindingAdapters.setVisible(this.textLotteryComment, formVisible);
      BindingAdapters.setVisible(this.textLotteryDate, formVisible);
      BindingAdapters.setVisible(this.textLotteryLocation, formVisible);
      BindingAdapters.setVisible(this.layoutClosureSales, formVisible);
      BindingAdapters.setVisible(this.layoutDurationMin, formVisible);
      BindingAdapters.setVisible(this.layoutNbTicketSold, formVisible);
      BindingAdapters.setVisible(this.layoutTimeClosure, formVisible);
      BindingAdapters.setVisible(this.layoutLotteryComment, formVisible);
      BindingAdapters.setVisible(this.layoutLotteryDate, formVisible);
      BindingAdapters.setVisible(this.layoutLotteryDescription, formVisible);
      BindingAdapters.setVisible(this.layoutLotteryLocation, formVisible);
      BindingAdapters.setVisible(this.layoutLotteryName, formVisible);
      BindingAdapters.setVisible(this.layoutNumberFormat, formVisible);
      BindingAdapters.setVisible(this.layoutNumberStart, formVisible);
      BindingAdapters.setVisible(this.layoutTicketNumberEnd, formVisible);
      BindingAdapters.setVisible(this.view, formVisible);
      BindingAdapters.setVisible(this.view1, formVisible);
      BindingAdapters.setVisible(this.view2, formVisible);
      BindingAdapters.setVisible(this.view3, formVisible);
    }
    // These writes run whenever 0xd matched, even with no lottery, in which case null text and
    // false checks go to the same calls.
    if ((dirtyFlags & 0xdL) != 0) {
      u0.a_2.i(this.checkBoxAskName, askForClientName);
      u0.a_2.i(this.checkBoxAskPhone, askForClientPhone);
      u0.b_2.i(this.editClosureSales, closureSalesText);
      u0.b_2.i(this.editDurationMin, durationMinText);
      u0.b_2.i(this.editNbTicketSold, nbTicketSoldText);
      // The closure time is formatted inline with a new SimpleDateFormat("HH:mm") in the default
      // time zone, giving text such as "14:05"; a null time writes the empty string rather than
      // null.
      this.editTimeClosure.setText(viewModelLotteryParamClosingDtTimeClosure != null ? new SimpleDateFormat("HH:mm").format(viewModelLotteryParamClosingDtTimeClosure) : "");
      u0.b_2.i(this.editLotteryComment, viewModelLotteryStrComment);
      BindingAdapters.setDateInput(this.editLotteryDate, viewModelLotteryDtLotteryDateUtc);
      u0.b_2.i(this.editLotteryDescription, viewModelLotteryStrDesc);
      u0.b_2.i(this.editLotteryLocation, viewModelLotteryStrLocation);
      u0.b_2.i(this.editLotteryName, viewModelLotteryStrName);
      u0.b_2.i(this.editNumberFormat, viewModelLotteryParamNumberingStrFormatNumber);
      u0.b_2.i(this.editNumberStart, startNumberText);
      u0.b_2.i(this.editTicketNumberEnd, endNumberText);
      // The five closure radios take the flags derived from closureType, and the random and fixed
      // radios take complementary values.
      u0.a_2.i(this.radioClosureSales, closureSales);
      u0.a_2.i(this.radioClosureTime, closureTime);
      u0.a_2.i(this.radioClosureUnlimited, closureUnlimited);
      u0.a_2.i(this.radioClosureNbTickets, closureNbTickets);
      u0.a_2.i(this.radioClosureDuration, closureDuration);
      u0.a_2.i(this.radioNumberRandom, randomNumber);
      u0.a_2.i(this.radioNumberFixed, fixedNumber);
    }
  }

  // dirty flags: 0x1 lottery LiveData changed, 0x2 enabled changed, 0x8 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
