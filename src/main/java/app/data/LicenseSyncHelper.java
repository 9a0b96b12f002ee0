/*
 * Prepares and launches a license sync on a background thread. startSync stores the license info,
 * client and silent flag, and returns early if the worker thread from an earlier call is still
 * alive. Otherwise it shows an indeterminate progress dialog unless silent, creates the
 * main-looper handler once, and starts an ActionAdapter thread kept in worker. It reads
 * application as an Application and ticketDao as a Context, which are the values the
 * three-argument constructor stores; the AppDatabase constructor fills those fields with objects
 * built from the database.
 */
package app.data;

import android.app.Application;
import android.content.Context;

import com.tallenix.app.R;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;

import app.handlers.MessageDispatchHandler;
import app.license.ActionAdapter;
import f.k_2;

public final class LicenseSyncHelper {

    public final Object application;
    public final Object ticketDao;
    public Object handler;
    public final Object clientDao;
    public Object progressDialog;
    public Object licenseInfo;
    public Object client;
    public Object silent;
    public Object worker;

    public LicenseSyncHelper(Context context, k_2 owner, Application app) {
        this.application = app;
        this.ticketDao = context;
        this.clientDao = owner;
    }

    public LicenseSyncHelper(final AppDatabase db) {
        super();
        this.handler = db;
        this.application = new EntityInserter(db, 9);
        new DeleteOrUpdateAdapter(db, 16);
        this.ticketDao = new DeleteOrUpdateAdapter(db, 17);
        this.clientDao = new DeleteSqlStatement(db, 20);
        this.progressDialog = new DeleteSqlStatement(db, 21);
        this.licenseInfo = new DeleteSqlStatement(db, 22);
        this.client = new DeleteSqlStatement(db, 23);
        new DeleteSqlStatement(db, 24);
        this.silent = new DeleteSqlStatement(db, 25);
        this.worker = new DeleteSqlStatement(db, 19);
    }

    public void startSync(TblLicenseInfo info, TblClient c, Boolean silent) {
        Context context = (Application) application;

        // These are stored before the duplicate check, so a call that is turned away still
        // replaces them.
        licenseInfo = info;
        client = c;
        this.silent = silent;

        // Prevent duplicate sync
        Thread running = (ActionAdapter) worker;
        if (running != null && running.isAlive()) {
            return;
        }

        // Unboxing means a null silent flag throws here; true skips the dialog.
        if (!(Boolean) this.silent) {
            progressDialog = android.app.ProgressDialog.show(
                    (Context) ticketDao,
                    context.getString(R.string.license_info_restore_prompt_header_valid_license),
                    context.getString(R.string.license_info_restore_prompt_msg_valid_license),
                    true
            );
        }

        if (handler == null) {
            handler = new MessageDispatchHandler(this, android.os.Looper.getMainLooper(), 7);
        }

        // The started thread is kept in worker so that the isAlive check above turns away later
        // calls until this one finishes.
        Thread thread = new ActionAdapter(this, info, c, silent);
        worker = thread;
        thread.start();
    }
}
