package app.license;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;

import app.async.UiTask;
import app.data.LicenseSyncHelper;
import app.handlers.MessageDispatchHandler;

/**
 * The worker thread of {@link LicenseSyncHelper}: runs a {@link TicketState} (the license
 * revalidation) on a looper of its own. The state quits the looper when it ends;
 * RegistrationInfoFragment quits it through handler when its view goes away.
 */
public final class ActionAdapter extends Thread {
    public final LicenseSyncHelper helper;
    public final TblLicenseInfo licenseInfo;
    public final TblClient client;
    public final Boolean silent;
    /** The handler of this thread's looper; null until the thread has started. */
    public Handler handler;
    public TicketState target;

    public ActionAdapter(LicenseSyncHelper helper, TblLicenseInfo licenseInfo, TblClient client, Boolean silent) {
        this.helper = helper;
        this.licenseInfo = licenseInfo;
        this.client = client;
        this.silent = silent;
    }

    @Override
    public final void run() {
        target = new TicketState(licenseInfo, client, silent, (Application) helper.application,
                (MessageDispatchHandler) helper.handler);
        Looper.prepare();
        handler = new Handler(Looper.myLooper());
        // UiTask 19 starts the state once Looper.loop runs.
        handler.post(new UiTask(19, this));
        Looper.loop();
    }
}
