package inputfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The password-toggle end icon of a TextInputLayout: LotteryDuplicateClickListener (default mode)
 * switches the field between hidden and shown text, then refreshes the icon, which is activated
 * while the text is shown.
 */
public final class PasswordToggleHolder {
    public final TextInputLayout layout;
    public EditText textView;

    public PasswordToggleHolder(TextInputLayout layout) {
        this.layout = layout;
        this.textView = layout.getEditText();
    }

    public final void refreshIconState() {
        layout.setEndIconActivated(textView != null && !(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
        layout.refreshEndIconDrawableState();
    }
}
