/*
 * Formats typed input to the mask ####-####-#### by adding the mask's separators as the user types
 * forward, and leaves deletions untouched.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

public final class CardNumberWatcher implements TextWatcher {

    /**
     * Blocks re-entry, since edits made inside afterTextChanged fire the watcher again.
     */
    public boolean formatting;
    public boolean deleting;

    private final String zMask = "####-####-####";

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // An edit counts as a deletion when more characters are removed than added.
        deleting = count > after;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // noop
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (formatting || deleting) {
            return;
        }
        formatting = true;

        int curLen = s.length();
        // After four digits, the length is 4 and mask position 4 is '-', so the text becomes
        // "1234-". From length 14 on, nothing is added.
        if (curLen < zMask.length()) {
            if (zMask.charAt(curLen) == '#') {
                if (curLen > 0) {
                    // a separator was skipped: put it before the last typed character
                    if (zMask.charAt(curLen - 1) != '#') {
                        s.insert(curLen - 1, zMask, curLen - 1, curLen);
                    }
                }
            } else {
                s.append(zMask.charAt(curLen));
            }
        }
        formatting = false;
    }
}
