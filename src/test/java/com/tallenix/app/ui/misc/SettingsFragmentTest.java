package com.tallenix.app.ui.misc;

import static com.tallenix.app.ui.MainActivityTest.currentFragment;
import static com.tallenix.app.ui.MainActivityTest.destination;
import static com.tallenix.app.ui.MainActivityTest.onWorker;
import static com.tallenix.app.ui.MainActivityTest.tap;
import static com.tallenix.app.ui.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;

import app.data.DeleteOrUpdateAdapter;
import app.data.EntityInsertAdapter;
import app.printing.PrinterManager;
import app.util.AppUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The printer settings, opened from the More screen by a user with a registered licence, and what
 * a change does to the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Taps the preference and picks the entry with the value, in its list dialog. */
    static void choose(SettingsFragment settings, String key, String value) {
        ListPreference preference = settings.findPreference(key);
        preference.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) settings.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        Dialog dialog = picker.getDialog();
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        int position = preference.findIndexOfValue(value);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(value, preference.getValue());
    }

    @Test
    public void printerSettingsOpenAndAChangeReleasesThePrinter() {
        // Behind the check: a client and a licence row; the check demotes the row (its key is not
        // valid), the row is written back to status 2 as for a user who had been licensed.
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        AppDatabase db = AppDatabase.getDatabase(app, app.callbackHolder);
        TblClient client = new TblClient(null, "Client", "c@example.com", "key", 1, 50, 0);
        TblLicenseInfo licence = new TblLicenseInfo();
        licence.setIntIdSeq(1);
        licence.setStrLicenseNo("LIC-1");
        licence.setStrUuidClient(client.getStrUuid());
        licence.setStrProductType("U");
        licence.setStrAccessKey("not-a-valid-key");
        licence.setIntLicenseStatus(2);
        onWorker(() -> {
            db.clearAllTables();
            new EntityInsertAdapter(db, 0).insert(client);
            new EntityInsertAdapter(db, 4).insert(licence);
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> AppUtils.licenseInfo != null && AppUtils.licenseInfo.getIntLicenseStatus() == 1, "the check");
        int[] stored = new int[1];
        waitFor(() -> {
            onWorker(() -> {
                try (android.database.Cursor c = db.query("SELECT intLicenseStatus FROM tblLicenseInfo", null)) {
                    stored[0] = c.moveToFirst() ? c.getInt(0) : 0;
                }
            });
            return stored[0] == 1;
        }, "the check's write");
        licence.setIntLicenseStatus(2);
        onWorker(() -> db.runInTransaction(() -> new DeleteOrUpdateAdapter(db, 7).handle(licence)));
        waitFor(() -> AppUtils.licenseInfo != null && AppUtils.licenseInfo.getIntLicenseStatus() == 2, "status 2 again");
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> Boolean.TRUE.equals(activity.viewModel.isReady.getValue()), "network up");

        ((BottomNavigationView) activity.findViewById(2131361918)).findViewById(2131361921).performClick();
        waitFor(() -> destination(activity) == 2131362420, "more items");
        MoreItemsFragment more = (MoreItemsFragment) currentFragment(activity);
        waitFor(() -> more.binding.licenseRow.isShown(), "the settings entry");
        tap(more.binding.licenseRow);
        waitFor(() -> destination(activity) == 2131362423, "settings");
        SettingsFragment settings = (SettingsFragment) currentFragment(activity);

        // Device "0" (the default): no model to pick, the paper size can be chosen.
        assertFalse(settings.findPreference("printer_model").isVisible());
        assertTrue(settings.findPreference("printer_paper_size").isEnabled());

        // A new paper size drops the document laid out for the old one.
        assertEquals(48.0f, PrinterManager.instance.getDocument().widthMm, 0f);
        choose(settings, "printer_paper_size", "3");
        assertNull(PrinterManager.instance.document);
        assertEquals(70.0f, PrinterManager.instance.getDocument().widthMm, 0f);

        // Device "1": the model shows, the paper size is fixed, and the printer is released.
        choose(settings, "printer_device", "1");
        assertTrue(settings.findPreference("printer_model").isVisible());
        assertFalse(settings.findPreference("printer_paper_size").isEnabled());
        assertNull(PrinterManager.instance.document);
    }
}
