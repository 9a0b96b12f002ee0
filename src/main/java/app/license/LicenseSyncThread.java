package app.license;

import android.os.Handler;
import android.os.Looper;

import com.tallenix.app.db.entity.TblClient;

import app.async.UiTask;

/**
 * The worker thread of {@link LicenseSyncController}: runs a {@link ResultLoader} on a looper of
 * its own. The loader quits the looper when it ends; RegistrationInfoFragment quits it through
 * handler when its view goes away.
 */
public final class LicenseSyncThread extends Thread {
    public final LicenseSyncController controller;
    public final String strName;
    public final String strDeviceId;
    public final TblClient client;
    public final boolean cancelable;
    /** The handler of this thread's looper; null until the thread has started. */
    public Handler handler;
    public ResultLoader loader;

    public LicenseSyncThread(LicenseSyncController controller, String strName, String strDeviceId, TblClient client, boolean cancelable) {
        this.controller = controller;
        this.strName = strName;
        this.strDeviceId = strDeviceId;
        this.client = client;
        this.cancelable = cancelable;
    }

    @Override
    public final void run() {
        loader = new ResultLoader(strName, strDeviceId, controller.licenseInfo, client, cancelable,
                controller.app, controller.startSync);
        Looper.prepare();
        handler = new Handler(Looper.myLooper());
        // UiTask 14 starts the loader once Looper.loop runs.
        handler.post(new UiTask(14, this));
        Looper.loop();
    }
}
