package com.tallenix.app.ui.misc;

import static com.tallenix.app.ui.MainActivityTest.currentFragment;
import static com.tallenix.app.ui.MainActivityTest.destination;
import static com.tallenix.app.ui.MainActivityTest.tap;
import static com.tallenix.app.ui.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;

import app.printing.PrinterManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.event.LicensedStart;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The printer settings, opened from the More screen by a user with a registered licence, and what
 * a change does to the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @BeforeClass
    public static void backend() throws Exception {
        LicensedStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        LicensedStart.stopBackend();
    }

    /** Taps the preference and picks the entry with the value, in its list dialog; gives the entries shown. */
    static List<String> choose(SettingsFragment settings, String key, String value) {
        ListPreference preference = settings.findPreference(key);
        preference.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) settings.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        Dialog dialog = picker.getDialog();
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        List<String> entries = LicensedStart.texts(list);
        int position = preference.findIndexOfValue(value);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(value, preference.getValue());
        return entries;
    }

    @Test
    public void printerSettingsOpenAndAChangeReleasesThePrinter() {
        // Behind the check, as a user who had been licensed (LicensedStart).
        MainActivity activity = new LicensedStart("U").activity;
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
        // Only the two printer types that the app prints to are offered.
        assertEquals(Arrays.asList("ESC/POS printer (Bluetooth)", "Star printer"), choose(settings, "printer_device", "1"));
        assertTrue(settings.findPreference("printer_model").isVisible());
        assertFalse(settings.findPreference("printer_paper_size").isEnabled());
        assertNull(PrinterManager.instance.document);
    }
}
