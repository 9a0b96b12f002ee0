/*
 * Runs a licence sync on a background LicenseSyncThread behind a progress dialog, and shows
 * confirm dialogs whose buttons report through DialogButtonListener codes. sync records the
 * licence, client, cancel flag and listener, returns if an earlier thread is still alive, and
 * otherwise shows an indeterminate ProgressDialog, creates the main-looper MessageDispatchHandler
 * once and starts a new thread. The confirm methods hide the keyboard and build an
 * AlertDialogBuilder dialog with positive and negative buttons.
 */
package app.license;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;

import util.JsonMapper;
import compat.ActivityOwner;
import compat.DialogParams;
import dialog.AlertDialogBuilder;
import app.handlers.MessageDispatchHandler;
import holder.ConfirmInfo;

public final class LicenseSyncController {
    public final Application app;
    public final Context context;
    public final Activity activity;
    public final View view;

    public TblLicenseInfo licenseInfo;

    public TblClient client;

    public ProgressDialog progressDialog;

    public LicenseSyncThread syncThread;

    public boolean cancelable;

    public StatusListener callback;

    public MessageDispatchHandler startSync;

    public LicenseSyncController(Context context,
                          ActivityOwner activityOwner,
                          View view, Application app) {
        this.context = context;
        this.activity = activityOwner;
        this.view = view;
        this.app = app;
    }

    public void sync(String strName, String strDeviceId, TblLicenseInfo licenseInfo, TblClient client, Boolean cancelable, StatusListener callback) {
        this.licenseInfo = licenseInfo;
        this.client = client;
        this.cancelable = cancelable;
        this.callback = callback;

        // The fields are assigned before this check, so a call rejected while a sync runs still
        // overwrites the stored licence, client, flag and listener.
        if (syncThread != null && syncThread.isAlive()) {
            return;
        }

        String title = this.app.getString(2132017206);
        String message = this.app.getString(2132017700);
        progressDialog = ProgressDialog.show(this.context, title, message, true);

        if (startSync == null){
            // Created on the first sync and reused afterwards, bound to the main looper.
            startSync = new MessageDispatchHandler(this, Looper.getMainLooper(), 5);
        }

        syncThread = new LicenseSyncThread(this, strName, strDeviceId, this.client, cancelable);
        syncThread.start();
    }

    public void showConfirmDialog(ConfirmInfo value){
        JsonMapper.hideKeyboard(this.context, this.view);
        AlertDialogBuilder builder = new AlertDialogBuilder(this.context);
        DialogParams params = (DialogParams) builder.data;
        params.title = value.title;
        params.message = value.message;
        builder.setPositiveButton(2132017875, new DialogButtonListener(this, 0));
        builder.setNegativeButton(2132017668, new DialogButtonListener(this, 1));
        builder.create().show();
    }

    public void showConfirmDialogNonCancelable(ConfirmInfo value) {
        JsonMapper.hideKeyboard(this.context, this.view);
        // This variant locks the activity before showing and uses listener codes 2 and 3 instead
        // of 0 and 1.
        JsonMapper.lockActivity(activity);
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        DialogParams params = (DialogParams) builder.data;
        params.title = value.title;
        params.message = value.message;
        params.cancelable = false;
        builder.setPositiveButton(2132017875, new DialogButtonListener(this, 2));
        builder.setNegativeButton(2132017668, new DialogButtonListener(this, 3));
        builder.create().show();
    }
}
