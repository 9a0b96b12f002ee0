package y0;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * The text watcher of emoji2's edit-text helper (EmojiTextWatcher): text typed into the field is
 * run through EmojiCompat once EmojiCompat has loaded its metadata.
 */
public final class h_2 implements TextWatcher {
    public final EditText a;

    public h_2(EditText editText) {
        this.a = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (a.isInEditMode() || before > count || !(s instanceof Spannable)) {
            return;
        }
        if (EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process((Spannable) s, start, start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
