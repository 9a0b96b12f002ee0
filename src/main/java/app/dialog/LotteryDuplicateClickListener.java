/*
 * Dispatches clicks for several screens through one listener whose mode picks both the action and
 * the type that target is cast to. Mode 0 submits the duplicate form: it copies the form controls
 * into a LotteryDuplicateInfo. It then either starts a DuplicateFlow for a single occurrence or
 * passes computed recurrence dates to the fragment's showDuplicateDialog. Modes 1 and 2 dismiss
 * ticket dialogs, and mode 2 first posts a failed security_code_result. The remaining modes clear
 * an input, forward a click to a SecurityCodeHolder, or toggle password masking.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.AbstractFormBinding;
import app.license.LicenseRenameSequencer;
import app.lottery.sales.TicketListDialog;
import app.lottery.sales.TicketModeDialog;
import com.tallenix.app.model.dao.LotteryDuplicateInfo;
import com.tallenix.app.model.dao.TblEventEx;
import app.sync.DuplicateFlow;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;
import util.JsonMapper;
import inputfield.ClearableFieldHolder;
import inputfield.PasswordToggleHolder;
import inputfield.SecurityCodeHolder;

import java.util.ArrayList;
import java.util.Date;

public final class LotteryDuplicateClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast to a different class in each mode, so a target that does not match the mode fails with
     * ClassCastException on click.
     */
    public final Object target;

    public LotteryDuplicateClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LotteryDuplicateFragment fragment = (LotteryDuplicateFragment) this.target;
                // initialized acts as a submit lock: it is set and the button is disabled before
                // any work. Only the default branch and the catch below clear it again, and a tap
                // while it is set does nothing.
                if (!fragment.initialized) {
                    fragment.initialized = true;
                    AbstractFormBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.button.setEnabled(false);
                    }
                    LotteryDuplicateInfo duplicateInfo = new LotteryDuplicateInfo();
                    duplicateInfo.setaLstStrUuidLottery(fragment.lotteryUuids);
                    // The event comes from spinner2's position, which indexes fragment.lotteries
                    // in the order the spinner's names were built from it.
                    duplicateInfo.setStrUuidEvent(((TblEventEx) fragment.lotteries.get(fragment.binding.spinner2.getSelectedItemPosition())).getStrUuid());
                    duplicateInfo.setStrNameEvent(((TblEventEx) fragment.lotteries.get(fragment.binding.spinner2.getSelectedItemPosition())).getStrName());
                    // Pattern 1 comes from radioButton6 and 2 from radioButton1, and radioButton7
                    // overrides either with 3. With none checked the value is whatever
                    // LotteryDuplicateInfo starts with, and anything outside 1 to 3 ends in the
                    // default branch below.
                    if (fragment.binding.radioButton6.isChecked()) {
                        duplicateInfo.setIntRecurrencePattern(1);
                    } else if (fragment.binding.radioButton1.isChecked()) {
                        duplicateInfo.setIntRecurrencePattern(2);
                    }
                    if (fragment.binding.radioButton7.isChecked()) {
                        duplicateInfo.setIntRecurrencePattern(3);
                    }
                    if (fragment.binding.radioButton5.isChecked()) {
                        duplicateInfo.setIntRecurPatternDaily(1);
                    } else {
                        duplicateInfo.setIntRecurPatternDaily(2);
                    }
                    // Spinner positions are zero-based, so each count adds 1: position 0 means
                    // every 1 day or week, position 2 every 3.
                    duplicateInfo.setIntEveryXDays(fragment.binding.spinner3.getSelectedItemPosition() + 1);
                    duplicateInfo.setIntEveryXWeek(fragment.binding.spinner4.getSelectedItemPosition() + 1);
                    duplicateInfo.setBolMonday(fragment.binding.checkBox2.isChecked());
                    duplicateInfo.setBolTuesday(fragment.binding.checkBox6.isChecked());
                    duplicateInfo.setBolWednesday(fragment.binding.checkBox7.isChecked());
                    duplicateInfo.setBolThursday(fragment.binding.checkBox5.isChecked());
                    duplicateInfo.setBolFriday(fragment.binding.checkBox1.isChecked());
                    duplicateInfo.setBolSaturday(fragment.binding.checkBox3.isChecked());
                    duplicateInfo.setBolSunday(fragment.binding.checkBox4.isChecked());
                    if (fragment.binding.radioButton3.isChecked()) {
                        duplicateInfo.setIntRangeRecurEnd(1);
                    } else {
                        duplicateInfo.setIntRangeRecurEnd(2);
                    }
                    // Start and end dates come from the Date tags that the date listeners and
                    // observers put on input2 and input1.
                    duplicateInfo.setDtStartDate((Date) fragment.binding.input2.getTag());
                    duplicateInfo.setDtEndDate((Date) fragment.binding.input1.getTag());
                    // Same shift: position 4 means end after 5 occurrences.
                    duplicateInfo.setIntEndAfterXOccur(fragment.binding.spinner1.getSelectedItemPosition() + 1);
                    try {
                        switch (duplicateInfo.getIntRecurrencePattern()) {
                            case 1:
                                // A single occurrence uses today as its only date, so the total
                                // equals the lottery count: 3 selected lotteries give 3.
                                ArrayList arrayList = new ArrayList();
                                arrayList.add(new Date());
                                int intEventCount = arrayList.size();
                                int lotteryCount = duplicateInfo.getaLstStrUuidLottery().size();
                                int totalNewLotteries = lotteryCount * intEventCount;
                                Context context = fragment.getHostContext();
                                // A failure in prepareForTask is ignored, so the flow is still
                                // started.
                                try {
                                    JsonMapper.prepareForTask(fragment.getHostActivity());
                                } catch (Exception e) {
                                }
                                // initialized stays set on this path; the button is not re-enabled
                                // here.
                                fragment.lotteryViewModel.runIfLicensed(totalNewLotteries, new DuplicateFlow(fragment, context, totalNewLotteries, duplicateInfo, arrayList, 1));
                                break;
                            case 2:
                            case 3:
                                // Patterns 2 and 3 compute every date with getRecurrenceDates
                                // first and pass them with the info to showDuplicateDialog.
                                fragment.showDuplicateDialog(LicenseRenameSequencer.getRecurrenceDates(duplicateInfo), duplicateInfo);
                                break;
                            default:
                                // An unknown pattern releases the lock and re-enables the button
                                // so the form can be submitted again.
                                fragment.initialized = false;
                                AbstractFormBinding currentBinding = fragment.binding;
                                if (currentBinding != null) {
                                    currentBinding.button.setEnabled(true);
                                    return;
                                }
                                return;
                        }
                    } catch (Exception e2) {
                        fragment.initialized = false;
                        AbstractFormBinding failedBinding = fragment.binding;
                        if (failedBinding != null) {
                            failedBinding.button.setEnabled(true);
                        }
                        JsonMapper.showError(e2.getMessage(), fragment.getHostContext(), fragment.getHostActivity());
                        return;
                    }
                }
                return;
            case 1:
                ((TicketListDialog) this.target).dismiss();
                return;
            case 2:
                TicketModeDialog ticketModeDialog = (TicketModeDialog) this.target;
                // The result carries success false and the dialog's mode, and is set before
                // dismissing.
                Bundle bundle = new Bundle();
                bundle.putBoolean("success", false);
                bundle.putInt("mode", ticketModeDialog.mode);
                ticketModeDialog.getParentFragmentManager().setFragmentResult("security_code_result", bundle);
                ticketModeDialog.dismiss();
                return;
            case 3:
                ClearableFieldHolder clearableField = (ClearableFieldHolder) this.target;
                EditText editText = clearableField.editText;
                // Without an EditText nothing happens; otherwise the text is cleared and the icon
                // state refreshed.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearableField.refreshIconState();
                    return;
                }
                return;
            case 4:
                ((SecurityCodeHolder) this.target).handleClick();
                return;
            default:
                PasswordToggleHolder passwordToggle = (PasswordToggleHolder) this.target;
                TextView textView = passwordToggle.textView;
                if (textView != null) {
                    // The cursor end is read before the transformation method is swapped and
                    // restored after, but only when it is not negative, since getSelectionEnd
                    // gives -1 without a selection.
                    int selection = textView.getSelectionEnd();
                    // Masked text becomes plain and anything else becomes masked, so each click
                    // flips the state.
                    if (textView == null || !(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggle.textView.setTransformationMethod(null);
                    }
                    if (selection >= 0) {
                        passwordToggle.textView.setSelection(selection);
                    }
                    passwordToggle.refreshIconState();
                }
        }
    }
}
