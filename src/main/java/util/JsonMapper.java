package util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.GsonBuilder;
import com.tallenix.app.dialog.ProgressAlertDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.handlers.IntCallback;
import app.util.range.IntRange;

/**
 * The app's static helpers merged into one class by the release build: the JSON mapper for
 * transactions, class names for view-model keys, message dialogs, the soft keyboard, list
 * sizing, screen-orientation locking and date arithmetic.
 */
public class JsonMapper {
    /** Message kinds of the six-argument dialogs. */
    public static final int KIND_INFO = 1;
    public static final int KIND_WARNING = 2;
    public static final int KIND_ERROR = 3;
    public static final int KIND_DONE = 4;

    private static p4.n_2 mapper;

    protected JsonMapper() {}

    // ---- JSON ----

    /** The shared mapper; dates as the backend reads them (see app.sync.RetrofitProvider). */
    public static synchronized p4.n_2 getMapper() {
        if (mapper == null) {
            mapper = new p4.n_2(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create());
        }
        return mapper;
    }

    public static p4.n_2 mapper() {
        return getMapper();
    }

    public static p4.n_2 getInstance() {
        return getMapper();
    }

    public static p4.n_2 get() {
        return getMapper();
    }

    public static p4.n_2 getCodec() {
        return getMapper();
    }

    public static p4.n_2 getSerializer() {
        return getMapper();
    }

    public static p4.n_2 getFormatter() {
        return getMapper();
    }

    // ---- class names (view-model keys) ----

    /** The qualified name of the class, or null for a local or anonymous class. */
    public static String getQualifiedName(d7.c_2 kClass) {
        return kClass.getQualifiedName();
    }

    public static String qualifiedName(d7.c_2 kClass) {
        return kClass.getQualifiedName();
    }

    public static String qualifiedNameOf(d7.c_2 kClass) {
        return kClass.getQualifiedName();
    }

    public static String getClassName(d7.c_2 kClass) {
        return kClass.getQualifiedName();
    }

    public static String canonicalName(d7.c_2 kClass) {
        return kClass.getQualifiedName();
    }

    public static String canonicalNameOf(d7.c_2 kClass) {
        return kClass.getQualifiedName();
    }

    // ---- strings ----

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** Kotlin's `start until end`: the indexes from start to end - 1. */
    public static IntRange rangeOf(int start, int end) {
        return end <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, end - 1, 1);
    }

    /** A boolean theme attribute, or defaultValue when the theme does not set it. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    // ---- dialogs ----

    /**
     * A message dialog with an OK button. The listener, if any, gets the OK press. Nothing is
     * shown once the activity is finishing.
     */
    public static void showMessage(String title, String message, int kind, Context context, Activity activity, IntCallback listener) {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, okListener(listener));
        switch (kind) {
            case KIND_INFO:
            case KIND_DONE:
                builder.setIcon(android.R.drawable.ic_dialog_info);
                break;
            case KIND_WARNING:
            case KIND_ERROR:
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                break;
            default:
                break;
        }
        builder.show();
    }

    public static void showMessageDialog(String title, String message, int kind, Context context, Activity activity, IntCallback listener) {
        showMessage(title, message, kind, context, activity, listener);
    }

    public static void showDialog(String title, String message, int kind, Context context, Activity activity, IntCallback listener) {
        showMessage(title, message, kind, context, activity, listener);
    }

    public static void showAlert(String title, String message, int kind, Context context, Activity activity, IntCallback listener) {
        showMessage(title, message, kind, context, activity, listener);
    }

    public static void showAlertDialog(String title, String message, int kind, Context context, Activity activity, IntCallback listener) {
        showMessage(title, message, kind, context, activity, listener);
    }

    public static void showOptionsDialog(String title, String message, int kind, Context context, Activity activity, IntCallback listener) {
        showMessage(title, message, kind, context, activity, listener);
    }

    public static void showOptionDialog(String title, String message, int kind, Context context, Activity activity, IntCallback listener) {
        showMessage(title, message, kind, context, activity, listener);
    }

    public static void startAction(String title, String message, int kind, Context context, Activity activity, IntCallback listener) {
        showMessage(title, message, kind, context, activity, listener);
    }

    /** An error message with no title. */
    public static void showError(String message, Context context, Activity activity) {
        showMessage(null, message, KIND_ERROR, context, activity, null);
    }

    public static void showMessage(String message, Context context, Activity activity) {
        showError(message, context, activity);
    }

    public static void showErrorDialog(String message, Context context, Activity activity) {
        showError(message, context, activity);
    }

    public static void showErrorMessage(String message, Context context, Activity activity) {
        showError(message, context, activity);
    }

    public static void startSimpleAction(String message, Context context, Activity activity) {
        showError(message, context, activity);
    }

    /** A dialog with an OK button; the listener, if any, gets the press. */
    public static void showAlertDialog(String title, String message, Context context, IntCallback listener) {
        answers(new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, okListener(listener)), listener)
                .show();
    }

    public static void showErrorDialog(String title, String message, Context context, IntCallback listener) {
        showAlertDialog(title, message, context, listener);
    }

    public static void showInfoDialog(String title, String message, Context context, IntCallback listener) {
        showAlertDialog(title, message, context, listener);
    }

    public static void showNoticeDialog(String title, String message, Context context, IntCallback listener) {
        showAlertDialog(title, message, context, listener);
    }

    /** A dialog with OK and Cancel; the listener, if any, gets either press, told apart by the button. */
    public static void showConfirmDialog(String title, String message, Context context, IntCallback listener) {
        answers(new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, okListener(listener))
                .setNegativeButton(android.R.string.cancel, okListener(listener)), listener)
                .show();
    }

    public static void showWarningDialog(String title, String message, Context context, IntCallback listener) {
        showConfirmDialog(title, message, context, listener);
    }

    /**
     * A yes/no listener gets Yes and No; a retry/cancel listener (CancelListener) gets OK as
     * onReady (retry) and Cancel as onCancel.
     */
    private static AlertDialog.Builder answers(AlertDialog.Builder builder, IntCallback answer) {
        if (answer instanceof listener.YesNoListener) {
            listener.YesNoListener yesNo = (listener.YesNoListener) answer;
            builder.setPositiveButton(android.R.string.yes, (dialog, which) -> yesNo.onYes())
                    .setNegativeButton(android.R.string.no, (dialog, which) -> yesNo.onNo());
        } else if (answer instanceof app.listener.CancelListener) {
            app.listener.CancelListener retry = (app.listener.CancelListener) answer;
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> retry.onReady())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> retry.onCancel());
        }
        return builder;
    }

    private static DialogInterface.OnClickListener okListener(IntCallback listener) {
        if (listener == null) {
            return null;
        }
        return (dialog, which) -> listener.onResult(which);
    }

    /**
     * Shows progress (value of max) with a message. A progress dialog already showing is
     * updated in place; any other dialog passed in is dismissed and a new one is returned.
     */
    public static ProgressAlertDialog showProgressDialog(f.h_2 dialog, int progress, int max, String message, Context context) {
        if (dialog instanceof ProgressAlertDialog && dialog.isShowing()) {
            ((ProgressAlertDialog) dialog).setProgress(progress, max, message);
            return (ProgressAlertDialog) dialog;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        ProgressAlertDialog progressDialog = new ProgressAlertDialog(context);
        progressDialog.setProgress(progress, max, message);
        progressDialog.show();
        return progressDialog;
    }

    // ---- keyboard ----

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        hideKeyboard(activity, focused != null ? focused : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    // ---- lists and layout ----

    /**
     * Sizes a ListView to the height of all its rows, so a list inside a scrolling parent shows
     * every row.
     */
    public static void setupList(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        if (listView.getWidth() == 0) {
            // Not laid out yet: the rows are measured once the list has its width.
            listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                    listView.removeOnLayoutChangeListener(this);
                    setupList(listView);
                }
            });
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            row = adapter.getView(i, row, listView);
            // The row's binding fills its texts on the next frame: fill them now, to measure them.
            t0.i_2 binding = t0.i_2.r(row);
            if (binding != null) {
                binding.p();
            }
            if (row.getLayoutParams() == null) {
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static void refresh(ListView listView) {
        setupList(listView);
    }

    public static void refreshListView(ListView listView) {
        setupList(listView);
    }

    public static void refreshView(ListView listView) {
        setupList(listView);
    }

    /** Scrolls a list to its last row. */
    public static void scrollToBottom(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    /** Lays a view out again after its children changed visibility. */
    public static void adjustLayout(View view) {
        view.requestLayout();
        view.invalidate();
    }

    // ---- screen orientation, held while a task runs ----

    public static void lockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    public static void unlockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public static void lockActivity(Activity activity) {
        lockOrientation(activity);
    }

    public static void unlockActivity(Activity activity) {
        unlockOrientation(activity);
    }

    public static void beginBusyState(Activity activity) {
        lockOrientation(activity);
    }

    public static void endBusyState(Activity activity) {
        unlockOrientation(activity);
    }

    public static void prepareForTask(Activity activity) {
        lockOrientation(activity);
    }

    // ---- dates ----

    /**
     * A date picker's selection (midnight UTC of the chosen day) as the same wall-clock time in
     * the device's time zone.
     */
    public static Long toLocalMillis(Long utcMillis) {
        if (utcMillis == null) {
            return null;
        }
        long millis = utcMillis.longValue();
        return Long.valueOf(millis - TimeZone.getDefault().getOffset(millis));
    }

    public static Long toLocalTime(Long utcMillis) {
        return toLocalMillis(utcMillis);
    }

    /** The day of dayDate at the time of day of timeDate. */
    public static Date mergeDate(Date timeDate, Date dayDate) {
        Calendar time = Calendar.getInstance();
        time.setTime(timeDate);
        Calendar day = Calendar.getInstance();
        day.setTime(dayDate);
        day.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        day.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        day.set(Calendar.SECOND, time.get(Calendar.SECOND));
        day.set(Calendar.MILLISECOND, time.get(Calendar.MILLISECOND));
        return day.getTime();
    }

    /** The date at hour:minute, seconds cleared. */
    public static Date withTime(Date date, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
