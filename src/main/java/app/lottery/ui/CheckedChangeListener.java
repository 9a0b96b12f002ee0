/*
 * Routes a compound button's check change to one of four targets, chosen by the integer given at
 * construction, with obj cast to that target's type. Kind 0 updates the draw ticket fragment's
 * binding and calls JsonMapper.hideKeyboard. Kinds 1, 2 and any other value pass the change to a
 * checkbox, switch or compat switch preference, whose change listener may reject it.
 */
package app.lottery.ui;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment;

import util.JsonMapper;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Selects the branch in onCheckedChanged. obj must be of the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int i;
    public final Object obj;

    public CheckedChangeListener(int i, Object obj)
    {
        this.i = i;
        this.obj = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        switch (this.i)
        {
            case 0:

                LotteryDrawTicketFragment fragment = (LotteryDrawTicketFragment) obj;

                fragment.binding.setEnabled(isChecked);
                JsonMapper.hideKeyboard(fragment.j(), fragment.L);

                break;

            case 1:

                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) obj;
                // If the preference's change listener rejects the value, the button is flipped
                // back so the widget and the preference agree. That revert reaches this listener
                // again, carrying the old value.
                if (!checkBoxPreference.callChangeListener(isChecked)) {
                    compoundButton.setChecked(!isChecked);
                    break;
                }
                checkBoxPreference.setChecked(isChecked);
                break;

            case 2:

                SwitchPreference switchPreference = (SwitchPreference) obj;
                if (!switchPreference.callChangeListener(isChecked)) {
                    compoundButton.setChecked(!isChecked);
                    break;
                }
                switchPreference.setChecked(isChecked);
                break;

            // Any kind other than 0, 1 or 2 lands here, so obj must then be a
            // SwitchPreferenceCompat.
            default:

                SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) obj;
                if (!switchPreferenceCompat.callChangeListener(isChecked)) {
                    compoundButton.setChecked(!isChecked);
                    break;
                }
                switchPreferenceCompat.setChecked(isChecked);
                break;
        }
    }
}
