package util;

import androidx.preference.Preference;

import app.printing.PrinterManager;

/**
 * The app.util.PackageSignatureReader hub under the name SettingsFragment imports, with its kind 17:
 * the listener on printer_paper_size. The cached print document holds the paper width, so a new
 * size releases the printer and the next print builds the document again with the new width.
 */
public class PackageSignatureReader extends app.util.PackageSignatureReader implements Preference.OnPreferenceChangeListener {

    public PackageSignatureReader(int kind) {
        super(kind);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        PrinterManager.instance.release();
        return true;
    }
}
