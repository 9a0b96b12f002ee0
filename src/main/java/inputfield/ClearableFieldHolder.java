package inputfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a TextInputLayout: LotteryDuplicateClickListener (mode 3) clears the
 * field on a click, then refreshes the icon, which shows only while the field holds text.
 */
public final class ClearableFieldHolder {
    public final TextInputLayout layout;
    public EditText editText;

    public ClearableFieldHolder(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    public final void refreshIconState() {
        layout.setEndIconVisible(editText != null && editText.getText() != null && editText.getText().length() > 0);
        layout.refreshEndIconDrawableState();
    }
}
