package j;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * AppCompat's SupportActionModeWrapper under its short name; b is the wrapped AppCompat action
 * mode (package-private in the library).
 */
public class e_2 extends SupportActionModeWrapper {
    public final ActionMode b;

    public e_2(Context context, ActionMode mode) {
        super(context, mode);
        this.b = mode;
    }
}
