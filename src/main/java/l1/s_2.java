package l1;

import androidx.preference.PreferenceAccess;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

/** PreferenceGroupAdapter under its short name; p() rebuilds the visible preference list. */
public class s_2 extends PreferenceGroupAdapter {
    public s_2(PreferenceGroup preferenceGroup) {
        super(preferenceGroup);
    }

    public void p() {
        PreferenceAccess.updatePreferences(this);
    }
}
