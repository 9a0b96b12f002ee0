package k2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tallenix.app.dialog.ProgressAlertDialog;

import java.util.Date;

import app.handlers.IntCallback;
import util.JsonMapper;

/**
 * The app's merged static helpers (util.JsonMapper) under their release-build names.
 */
public final class j_2 extends JsonMapper {
    private j_2() {}

    /** The mapper for transaction JSON. */
    public static p4.n_2 B() {
        return getMapper();
    }

    /** Hides the soft keyboard. */
    public static void G(Context context, View view) {
        hideKeyboard(context, view);
    }

    /** Puts a saved-state bundle under key. */
    public static void P(Bundle bundle, String key, Bundle value) {
        bundle.putBundle(key, value);
    }

    /** Holds the screen orientation while a task runs. */
    public static void u(Activity activity) {
        lockOrientation(activity);
    }

    /** The qualified class name, or null for a local or anonymous class. */
    public static String z(d7.c_2 kClass) {
        return getQualifiedName(kClass);
    }

    /** The day of dayDate at the time of day of timeDate (the event's time on the picked day). */
    public static Date d0(Date timeDate, Date dayDate) {
        return mergeDate(timeDate, dayDate);
    }

    /** A message dialog (title, message, kind, ...). */
    public static void f0(String title, String message, int kind, Context context, Activity activity, IntCallback listener) {
        showMessage(title, message, kind, context, activity, listener);
    }

    /** An OK dialog. */
    public static void g0(String title, String message, Context context, IntCallback listener) {
        showAlertDialog(title, message, context, listener);
    }

    /** An error message. */
    public static void h0(String message, Context context, Activity activity) {
        showError(message, context, activity);
    }

    /** A progress dialog, shown or updated. */
    public static ProgressAlertDialog i0(f.h_2 dialog, int progress, int max, String message, Context context) {
        return showProgressDialog(dialog, progress, max, message, context);
    }

    /** An OK/Cancel dialog. */
    public static void j0(String title, String message, Context context, IntCallback listener) {
        showConfirmDialog(title, message, context, listener);
    }
}
