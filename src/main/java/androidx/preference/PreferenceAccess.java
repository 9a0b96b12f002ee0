package androidx.preference;

/** Calls the package-private parts of the preference library that l1.s_2 uses. */
public final class PreferenceAccess {
    private PreferenceAccess() {
    }

    /** Rebuilds the adapter's list of visible preferences. */
    public static void updatePreferences(PreferenceGroupAdapter adapter) {
        adapter.updatePreferences();
    }
}
