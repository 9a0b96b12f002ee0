package analytics;

import androidx.preference.Preference;

import com.tallenix.app.db.entity.TblClient;

import app.ui.callback.EventCallback;

/**
 * The app-wide holder created at start (instance), also handed out where a caller wants a
 * listener that takes what it is given: as an EventCallback it ignores the outcome of
 * fire-and-forget work (a restore started in the background), and as a preference listener it
 * lets every new value be stored. Also imported as app.analytics.AnalyticsHolder.
 */
public final class AnalyticsHolder implements EventCallback, Preference.OnPreferenceChangeListener {
    public static AnalyticsHolder instance;

    public AnalyticsHolder() {
    }

    @Override
    public void onClientSelected(TblClient client) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
