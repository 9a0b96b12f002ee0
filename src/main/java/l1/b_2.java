package l1;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.InputMethodManager;

import androidx.preference.EditTextPreferenceDialogFragmentCompat;

import app.lottery.sales.DispatchTask;

/**
 * EditTextPreferenceDialogFragmentCompat under its short name; i0() shows the keyboard for the
 * dialog's text field (retrying every 50 ms while the input method is not ready).
 */
public class b_2 extends EditTextPreferenceDialogFragmentCompat {
    public EditText editText;

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        editText = view.findViewById(android.R.id.edit);
    }

    public void i0() {
        if (editText == null || !editText.isFocused()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!imm.showSoftInput(editText, 0)) {
            editText.postDelayed(new DispatchTask(4, this), 50L);
        }
    }
}
