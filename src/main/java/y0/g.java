package y0;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * The input filter of emoji2's text-view helper (EmojiInputFilter): text put into the view is run
 * through EmojiCompat once EmojiCompat has loaded its metadata; before that it passes unchanged.
 */
public final class g implements InputFilter {
    public final TextView a;

    public g(TextView textView) {
        this.a = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (a.isInEditMode() || !EmojiCompat.isConfigured()
                || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        CharSequence text = source;
        if (start != 0 || end != source.length()) {
            text = source.subSequence(start, end);
        }
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        return EmojiCompat.get().process(spannable, 0, spannable.length());
    }
}
