/*
 * Item-selection listener shared by three kinds of target, chosen by the action code: a lottery
 * edition fragment, a ListPopupWindow or a DropDownPreference. A selection in the fragment starts
 * loading, in the popup moves the list selection, and in the preference changes its value when the
 * change listener allows.
 */
package app.receipt;

import android.view.View;
import android.widget.AdapterView;

import androidx.preference.DropDownPreference;

import androidx.appcompat.widget.ListPopupWindow;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int action;

    /**
     * Cast to the type the action code selects; a mismatched pair fails with ClassCastException on
     * the first selection.
     */
    public final Object target;

    public SpinnerSelectListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    private final void onNothingSelectedInForm(AdapterView parent) {
    }

    private final void onNothingSelectedInPopup(AdapterView parent) {
    }

    private final void onNothingSelectedInPreference(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.action) {
            case 0:
                LotteryEditionGenFragment lotteryEditionGenFragment = (LotteryEditionGenFragment) this.target;
                // A set pendingFlag swallows exactly one selection and is cleared; the next
                // selection sets loading.
                if (lotteryEditionGenFragment.pendingFlag) {
                    lotteryEditionGenFragment.pendingFlag = Boolean.FALSE;
                    return;
                } else {
                    lotteryEditionGenFragment.setLoading(Boolean.TRUE);
                    return;
                }
            case 1:
                // Position -1 and a popup with no list view yet are both ignored.
                if (position != -1) {
                    ListPopupWindow popupWindow = (ListPopupWindow) this.target;
                    if (popupWindow.getListView() != null) {
                        // setSelection shows the list's selection again (setListSelectionHidden(false)).
                        popupWindow.setSelection(position);
                        return;
                    }
                    return;
                }
                return;
            default:
                DropDownPreference dropDownPreference = (DropDownPreference) this.target;
                if (position >= 0) {
                    String value = dropDownPreference.getEntryValues()[position].toString();
                    // Selecting the current value does nothing; a new value is stored only when
                    // callChangeListener returns true.
                    if (!value.equals(dropDownPreference.getValue())) {
                        if (dropDownPreference.callChangeListener(value))
                            dropDownPreference.setValue(value);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        int action = this.action;
    }
}
