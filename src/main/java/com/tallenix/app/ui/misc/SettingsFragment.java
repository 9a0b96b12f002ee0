/*
 * Builds the settings screen from an XML resource and links the printer options. b0 inflates the
 * root PreferenceScreen, narrows it to the nested screen keyed by str when one is given, and
 * installs it. It then shows printer_model only when printer_device holds "1" and enables
 * printer_paper_size only when it holds "0". Finally each of the three printer preferences gets
 * its own change listener, so later edits are handled outside this method.
 */
package com.tallenix.app.ui.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import analytics.AnalyticsHolder;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.async.ExceptionFormatter;

import app.callbacks.ActionAdapter;

import l1.p_2;
import androidx.preference.PreferenceManager;

import util.PackageSignatureReader;

public class SettingsFragment extends p_2 {
    @Override
    public final void b0(String str) {
        PreferenceManager preferenceManager = getPreferenceManager();
        // A null manager means the creation step has not yet run, so b0 must not be called before
        // it.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = S();
        PreferenceScreen rootScreen = preferenceManager.inflateFromResource(context, 2132213764, null);
        Preference preference = rootScreen;
        // With a key, the match must itself be a PreferenceScreen; an unknown key gives null,
        // which fails the instanceof test and throws as well.
        if (str != null) {
            preference = rootScreen.findPreference(str);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(ExceptionFormatter.concat("Preference object with key ", str, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
        // Nothing changes when this screen is already current.
        setPreferenceScreen(preferenceScreen);
        // The visibility and enabled rules apply only when all three printer preferences exist; if
        // any is missing, none of them is changed.
        ListPreference listPreference = (ListPreference) a0("printer_device");
        if (listPreference != null) {
            Preference modelPreference = a0("printer_model");
            if (modelPreference != null) {
                Preference paperSizePreference = a0("printer_paper_size");
                if (paperSizePreference != null) {
                    // Example: device value "1" shows the model and disables paper size, "0" hides
                    // the model and enables paper size, and any other value hides and disables
                    // both.
                    if (listPreference.getValue().equals(Integer.valueOf(1).toString())) {
                        modelPreference.setVisible(true);
                    } else {
                        modelPreference.setVisible(false);
                    }
                    if (listPreference.getValue().equals(Integer.valueOf(0).toString())) {
                        paperSizePreference.setEnabled(true);
                    } else {
                        paperSizePreference.setEnabled(false);
                    }
                }
            }
        }
        // printer_device is looked up again so its listener is attached even when the other two
        // keys are absent.
        Preference devicePreference = a0("printer_device");
        if (devicePreference != null) {
            devicePreference.setOnPreferenceChangeListener(new ActionAdapter(13, this));
        }
        Preference printerModelPreference = a0("printer_model");
        if (printerModelPreference != null) {
            // Each printer preference gets its own listener instance, so changing one does not go
            // through another's handler.
            printerModelPreference.setOnPreferenceChangeListener(new AnalyticsHolder());
        }
        Preference printerPaperSizePreference = a0("printer_paper_size");
        if (printerPaperSizePreference != null) {
            printerPaperSizePreference.setOnPreferenceChangeListener(new PackageSignatureReader(17));
        }
    }
}
