package l1;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * AndroidX PreferenceFragmentCompat under its short name: b0 is onCreatePreferences (given the
 * root key), a0 findPreference, S requireContext.
 */
public abstract class p_2 extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        b0(rootKey);
    }

    public abstract void b0(String rootKey);

    /** findPreference. */
    public final Preference a0(CharSequence key) {
        return findPreference(key);
    }

    /** requireContext. */
    public final Context S() {
        return requireContext();
    }
}
