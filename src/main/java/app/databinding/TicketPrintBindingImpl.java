/*
 * Keeps the ticket-print views in step with two inputs: the barrel-ticket switch and the lottery
 * record held in the view model's LiveData. Setting the switch, or a change reported for the
 * observed LiveData, sets a dirty bit under the object's lock. executeBindings then takes and
 * clears the bits, reads the print settings through the chain record, param and print, and writes
 * visibility, check states, text and spinner positions. Bit 0x2 alone redoes visibility; bits 0x1,
 * 0x4 or 0x8 redo the values, and the constructor's 0x8 runs both once at start.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.receipt.DrawViewModel;
import app.util.BindingAdapters;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenix.app.R;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.param.LotteryParam;
import com.tallenix.app.db.entity.param.LotteryPrmPrint;

public final class TicketPrintBindingImpl extends TicketPrintBinding {

  /**
   * Gives slots 26 and 27 to two layout ids. The other slots up to 27, with 0 as the root
   * ScrollView, are read by position in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 26);
    sViewsWithIds.put(R.id.llRowClientTicket, 27);
  }

  public TicketPrintBindingImpl(@NonNull View root) {
    // The array has 28 entries, indices 0 to 27, matching the highest slot read.
    this(root, ViewDataBinding.s(root, 28, sViewsWithIds));
  }

  private TicketPrintBindingImpl(View root, Object[] bindings) {
    super(root
        , (Button) bindings[25]
        , (CheckBox) bindings[4]
        , (CheckBox) bindings[5]
        , (CheckBox) bindings[24]
        , (CheckBox) bindings[2]
        , (CheckBox) bindings[3]
        , (CheckBox) bindings[1]
        , (TextInputEditText) bindings[20]
        , (TextInputEditText) bindings[16]
        , (TextInputEditText) bindings[22]
        , (TextInputEditText) bindings[18]
        , (LinearLayout) bindings[6]
        , (Spinner) bindings[7]
        , (Spinner) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[27]
        , (TextView) bindings[12]
        , (TextInputLayout) bindings[19]
        , (TextInputLayout) bindings[15]
        , (TextInputLayout) bindings[21]
        , (TextInputLayout) bindings[17]
        , (View) bindings[14]
        , (View) bindings[23]
        , (View) bindings[13]
        );
    // Tags are cleared on every view this class later writes to, and on the root ScrollView,
    // before the root is tagged.
    this.printButton.setTag(null);
    this.clientNameCheck.setTag(null);
    this.clientPhoneCheck.setTag(null);
    this.clientSymbolCheck.setTag(null);
    this.barrelNameCheck.setTag(null);
    this.barrelPhoneCheck.setTag(null);
    this.barrelEnabledCheck.setTag(null);
    this.clientFooterInput.setTag(null);
    this.clientHeaderInput.setTag(null);
    this.barrelInfoInput.setTag(null);
    this.clientInfoInput.setTag(null);
    this.ticketRowLayout.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.rowCountSpinner.setTag(null);
    this.beforePrintSpinner.setTag(null);
    this.clientInfoLabel.setTag(null);
    this.clientHeaderLabel.setTag(null);
    this.barrelInfoLabel.setTag(null);
    this.beforePrintLabel.setTag(null);
    this.clientFooterLayout.setTag(null);
    this.clientHeaderLayout.setTag(null);
    this.barrelInfoLayout.setTag(null);
    this.clientInfoLayout.setTag(null);
    this.clientDivider.setTag(null);
    this.barrelDivider.setTag(null);
    this.symbolDivider.setTag(null);
    setRootTag(root);
    // Bit 0x8 is set only here and lies in both masks 0xa and 0xd, so the first pass writes
    // visibility and all values even if neither the setter nor the LiveData fires. It also
    // replaces the all-ones value from the field initializer.
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any bit left over, including the initial 0x8, counts as pending.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setBarrelTicketEnabled(boolean BarrelTicketEnabled) {
    // The value is written before bit 0x2 is set under the lock, so the pass that takes the lock
    // next sees it. Bit 0x2 lies only in mask 0xa, so this redoes visibility but not the print
    // values.
    this.mBarrelTicketEnabled = BarrelTicketEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final boolean t(int localFieldId, int fieldId, Object object) {
    // Slot 0 is the only one this class registers, through updateLiveDataRegistration(0, ...) in
    // executeBindings, so any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLotteryLiveData((LiveData<TblLottery>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLotteryLiveData(LiveData<TblLottery> ViewModelLotteryLiveData, int fieldId) {
    // Only field id 0 marks bit 0x1; any other id changes nothing and returns false. Bit 0x1 lies
    // in mask 0xd, so the print values are read again on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step, so a bit set while this pass runs is kept
    // for the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Inputs are read once into locals after the flags are taken, so each pass works from one
    // consistent value of each.
    boolean barrelTicketEnabled = mBarrelTicketEnabled;
    DrawViewModel viewModel = mViewModel;
    // These defaults are what the views receive when the print object, or any link before it, is
    // null: false for the booleans, null for the strings and zero for both ints before the
    // row-count offset.
    boolean barrelTicketEnabledBooleanFalse = false;
    java.lang.String viewModelLotteryLiveDataPrintStrClientTicketInfo = null;
    java.lang.String viewModelLotteryLiveDataPrintStrClientTicketFooter = null;
    java.lang.String viewModelLotteryLiveDataPrintStrBarrelTicketInfo = null;
    java.lang.String viewModelLotteryLiveDataPrintStrClientTicketHeader = null;
    boolean printBarrelTicket = false;
    boolean addClientPhoneBarrelTicket = false;
    boolean addClientNameBarrelTicket = false;
    boolean printClientTicket = false;
    boolean printSymbol = false;
    boolean printBarrelTicketEnabled = false;
    int beforePrintBarrelTicket = 0;
    int rowCountPosition = 0;

    // Most views are shown while the switch is off; the negation is computed once and reused in
    // the visibility block.
    if ((dirtyFlags & 0xaL) != 0) {
      barrelTicketEnabledBooleanFalse = !barrelTicketEnabled;
    }

    if ((dirtyFlags & 0xdL) != 0) {
      LiveData<TblLottery> viewModelLotteryLiveData = null;
      if (viewModel != null) {
        viewModelLotteryLiveData = viewModel.lotteryLiveData;
      }
      // Registering on every pass that touches mask 0xd keeps slot 0 on whatever LiveData the
      // current view model holds, so a later change of it reaches t.
      updateLiveDataRegistration(0, viewModelLotteryLiveData);

      TblLottery viewModelLotteryLiveDataValue = null;
      if (viewModelLotteryLiveData != null) {
        // Reads the current value directly. A LiveData with no value, or a record, param or print
        // that is null, stops the chain and leaves every value at its default.
        viewModelLotteryLiveDataValue = (TblLottery) viewModelLotteryLiveData.getValue();
      }
      LotteryParam viewModelLotteryLiveDataParam = null;
      if (viewModelLotteryLiveDataValue != null) {
        viewModelLotteryLiveDataParam = viewModelLotteryLiveDataValue.getParam();
      }
      LotteryPrmPrint viewModelLotteryLiveDataPrint = null;
      if (viewModelLotteryLiveDataParam != null) {
        viewModelLotteryLiveDataPrint = viewModelLotteryLiveDataParam.getPrint();
      }

      java.lang.Boolean viewModelLotteryLiveDataPrintBolPrintBarrelTicket = null;
      java.lang.Boolean viewModelLotteryLiveDataPrintAddClientPhoneBarrelTicket = null;
      java.lang.Integer viewModelLotteryLiveDataPrintIntNbrByRowClientTicket = null;
      java.lang.Boolean viewModelLotteryLiveDataPrintAddClientNameBarrelTicket = null;
      java.lang.Boolean viewModelLotteryLiveDataPrintPrintClientTicket = null;
      java.lang.Boolean viewModelLotteryLiveDataPrintPrintSymbol = null;
      java.lang.Boolean viewModelLotteryLiveDataPrintBarrelTicketEnabled = null;
      java.lang.Integer viewModelLotteryLiveDataPrintIntBeforePrintBarrelTicket = null;
      if (viewModelLotteryLiveDataPrint != null) {
        viewModelLotteryLiveDataPrintBolPrintBarrelTicket = viewModelLotteryLiveDataPrint.getBolPrintBarrelTicket();
        viewModelLotteryLiveDataPrintAddClientPhoneBarrelTicket = viewModelLotteryLiveDataPrint.getBolAddClientPhoneBarrelTicket();
        viewModelLotteryLiveDataPrintStrClientTicketInfo = viewModelLotteryLiveDataPrint.getStrClientTicketInfo();
        viewModelLotteryLiveDataPrintStrClientTicketFooter = viewModelLotteryLiveDataPrint.getStrClientTicketFooter();
        viewModelLotteryLiveDataPrintIntNbrByRowClientTicket = viewModelLotteryLiveDataPrint.getIntNbrByRowClientTicket();
        viewModelLotteryLiveDataPrintAddClientNameBarrelTicket = viewModelLotteryLiveDataPrint.getBolAddClientNameBarrelTicket();
        viewModelLotteryLiveDataPrintStrBarrelTicketInfo = viewModelLotteryLiveDataPrint.getStrBarrelTicketInfo();
        viewModelLotteryLiveDataPrintPrintClientTicket = viewModelLotteryLiveDataPrint.getBolPrintClientTicket();
        viewModelLotteryLiveDataPrintPrintSymbol = viewModelLotteryLiveDataPrint.getBolPrintSymbol();
        viewModelLotteryLiveDataPrintStrClientTicketHeader = viewModelLotteryLiveDataPrint.getStrClientTicketHeader();
        viewModelLotteryLiveDataPrintBarrelTicketEnabled = viewModelLotteryLiveDataPrint.getBolBarrelTicketEnabled();
        viewModelLotteryLiveDataPrintIntBeforePrintBarrelTicket = viewModelLotteryLiveDataPrint.getIntBeforePrintBarrelTicket();
      }

      // safeUnbox turns each null wrapper into false or 0. Example: a stored count of 3 per row
      // gives spinner position 2, and a missing count gives 0 and position -1.
      printBarrelTicket = ViewDataBinding.safeUnbox(viewModelLotteryLiveDataPrintBolPrintBarrelTicket);
      addClientPhoneBarrelTicket = ViewDataBinding.safeUnbox(viewModelLotteryLiveDataPrintAddClientPhoneBarrelTicket);
      int nbrByRowClientTicket = ViewDataBinding.safeUnbox(viewModelLotteryLiveDataPrintIntNbrByRowClientTicket);
      addClientNameBarrelTicket = ViewDataBinding.safeUnbox(viewModelLotteryLiveDataPrintAddClientNameBarrelTicket);
      printClientTicket = ViewDataBinding.safeUnbox(viewModelLotteryLiveDataPrintPrintClientTicket);
      printSymbol = ViewDataBinding.safeUnbox(viewModelLotteryLiveDataPrintPrintSymbol);
      printBarrelTicketEnabled = ViewDataBinding.safeUnbox(viewModelLotteryLiveDataPrintBarrelTicketEnabled);
      beforePrintBarrelTicket = ViewDataBinding.safeUnbox(viewModelLotteryLiveDataPrintIntBeforePrintBarrelTicket);
      // the row count spinner starts at one per row
      rowCountPosition = nbrByRowClientTicket - 1;
    }

    // The barrel info label follows the switch directly and the other views here follow its
    // negation, so turning the switch on hides every view in this block except that label.
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.setViewVisible(this.printButton, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.clientNameCheck, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.clientPhoneCheck, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.clientSymbolCheck, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.barrelNameCheck, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.barrelPhoneCheck, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.barrelEnabledCheck, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.ticketRowLayout, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.beforePrintSpinner, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.clientInfoLabel, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.clientHeaderLabel, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.barrelInfoLabel, barrelTicketEnabled);
      BindingAdapters.setViewVisible(this.beforePrintLabel, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.clientFooterLayout, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.clientHeaderLayout, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.barrelInfoLayout, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.clientInfoLayout, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.clientDivider, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.barrelDivider, barrelTicketEnabledBooleanFalse);
      BindingAdapters.setViewVisible(this.symbolDivider, barrelTicketEnabledBooleanFalse);
    }
    // Each check box, edit field and spinner takes one print setting as paired below. These writes
    // run only for bits in 0xd, so flipping the switch leaves the current checks and typed text
    // untouched.
    if ((dirtyFlags & 0xdL) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.clientNameCheck, addClientNameBarrelTicket);
      CompoundButtonBindingAdapter.setChecked(this.clientPhoneCheck, addClientPhoneBarrelTicket);
      CompoundButtonBindingAdapter.setChecked(this.clientSymbolCheck, printSymbol);
      CompoundButtonBindingAdapter.setChecked(this.barrelNameCheck, printBarrelTicketEnabled);
      CompoundButtonBindingAdapter.setChecked(this.barrelPhoneCheck, printBarrelTicket);
      CompoundButtonBindingAdapter.setChecked(this.barrelEnabledCheck, printClientTicket);
      TextViewBindingAdapter.setText(this.clientFooterInput, viewModelLotteryLiveDataPrintStrClientTicketFooter);
      TextViewBindingAdapter.setText(this.clientHeaderInput, viewModelLotteryLiveDataPrintStrClientTicketHeader);
      TextViewBindingAdapter.setText(this.barrelInfoInput, viewModelLotteryLiveDataPrintStrBarrelTicketInfo);
      TextViewBindingAdapter.setText(this.clientInfoInput, viewModelLotteryLiveDataPrintStrClientTicketInfo);
      // only change the spinner selection when it differs
      if (this.rowCountSpinner.getSelectedItemPosition() != rowCountPosition) {
        this.rowCountSpinner.setSelection(rowCountPosition);
      }
      // Unlike the row-count spinner, this one takes the stored number as its position unchanged,
      // so a stored 2 selects index 2.
      if (this.beforePrintSpinner.getSelectedItemPosition() != beforePrintBarrelTicket) {
        this.beforePrintSpinner.setSelection(beforePrintBarrelTicket);
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.lotteryLiveData
      flag 1 (0x2L): barrelTicketEnabled
      flag 3 (0x8L): null
   flag mapping end*/
}
