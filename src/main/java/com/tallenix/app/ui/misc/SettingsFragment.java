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

import callbacks.ActionAdapter;

import l1.p_2;
import l1.t_2;
import l1.u_2;

import util.PackageSignatureReader;

public class SettingsFragment extends p_2 {
    @Override
    public final void b0(String str) {
        u_2 preferenceManager = this.e0;
        if (preferenceManager == null) {
            // The manager exists only after super.onCreate has run. Calling this earlier throws.
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = S();
        // The flag stays raised only during inflation and attachment. Any editor collected in that
        // window is applied once before the flag drops.
        preferenceManager.e = true;
        t_2 preferenceInflater = new t_2(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(2132213764);
        PreferenceGroup group;
        try {
            group = preferenceInflater.c(xml);
        } finally {
            // The parser is closed even when inflation throws.
            xml.close();
        }
        PreferenceScreen rootScreen = (PreferenceScreen) group;
        Preference preference = rootScreen;
        preference.k(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;
        // With a null str the root screen is used. A key that is missing or not a PreferenceScreen
        // throws, because instanceof is false for null.
        if (str != null) {
            preference = rootScreen.A(str);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(ExceptionFormatter.concat("Preference object with key ", str, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
        u_2 manager = this.e0;
        PreferenceGroup currentScreen = manager.g;
        // Nothing changes when this screen is already current. Message 1 is queued only if none is
        // pending, so repeated calls post it at most once.
        if (preferenceScreen != currentScreen) {
            if (currentScreen != null) {
                currentScreen.o();
            }
            manager.g = preferenceScreen;
            g0 = true;
            if (h0) {
                Handler handler = this.j0;
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        ListPreference listPreference = (ListPreference) a0("printer_device");
        if (listPreference != null) {
            Preference modelPreference = a0("printer_model");
            if (modelPreference != null) {
                Preference paperSizePreference = a0("printer_paper_size");
                if (paperSizePreference != null) {
                    // All three preferences must exist or none of the toggles run. Device value
                    // "1" switches printer_model one way and "0" switches paper size, and a null
                    // a0 throws here.
                    if (listPreference.a0.equals(Integer.valueOf(1).toString())) {
                        modelPreference.x(true);
                    } else {
                        modelPreference.x(false);
                    }
                    if (listPreference.a0.equals(Integer.valueOf(0).toString())) {
                        paperSizePreference.v(true);
                    } else {
                        paperSizePreference.v(false);
                    }
                }
            }
        }
        // Listeners are attached separately from the toggles above, so each one is set even when
        // another preference is absent.
        Preference devicePreference = a0("printer_device");
        if (devicePreference != null) {
            devicePreference.j = new ActionAdapter(13, this);
        }
        Preference printerModelPreference = a0("printer_model");
        if (printerModelPreference != null) {
            printerModelPreference.j = new AnalyticsHolder();
        }
        Preference printerPaperSizePreference = a0("printer_paper_size");
        if (printerPaperSizePreference != null) {
            printerPaperSizePreference.j = new PackageSignatureReader(17);
        }
    }
}
