package v0;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The state of emoji2's edit-text helper (EmojiEditTextHelper): the field (f) and the text
 * watcher attached to it (g).
 */
public final class b_2 {
    public EditText f;
    public TextWatcher g;
}
