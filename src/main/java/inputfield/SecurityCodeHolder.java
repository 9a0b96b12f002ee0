package inputfield;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The drop-down end icon of a TextInputLayout over an AutoCompleteTextView:
 * LotteryDuplicateClickListener (mode 4) opens the list of choices on a click, or closes it when
 * it is already open.
 */
public final class SecurityCodeHolder {
    public final TextInputLayout layout;
    public final AutoCompleteTextView textView;

    public SecurityCodeHolder(TextInputLayout layout, AutoCompleteTextView textView) {
        this.layout = layout;
        this.textView = textView;
    }

    public final void handleClick() {
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.requestFocus();
            textView.showDropDown();
        }
        layout.setEndIconActivated(textView.isPopupShowing());
        layout.refreshEndIconDrawableState();
    }
}
