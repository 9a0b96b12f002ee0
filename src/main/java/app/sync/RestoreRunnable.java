package app.sync;

import com.tallenix.app.R;
import com.tallenix.app.business.communication.models.IncrLotteryCounterApiModel;
import com.tallenix.app.db.entity.TblClient;

import app.async.ExceptionFormatter;
import app.receipt.ReceiptHelper;
import app.ui.callback.EventCallback;
import app.ui.callback.LoginCallback;
import app.util.BindingAdapters;

import retrofit2.Response;

/**
 * SyncManager.restoreAsync's job, run on its own thread: moves the client's lottery counter on the
 * server by value (1 for a lottery made, -1 for one removed) on behalf of the user. The client the
 * server sends back goes to onClientSelected, any failure to onMessage. With an expired token it
 * signs in first and does the call from onDone.
 */
public final class RestoreRunnable implements Runnable, LoginCallback {
    public final SyncManager manager;
    public final String clientUuid;
    public final String username;
    public final int value;
    public final EventCallback callback;

    public RestoreRunnable(SyncManager manager, String clientUuid, String username, int value, EventCallback callback) {
        this.manager = manager;
        this.clientUuid = clientUuid;
        this.username = username;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (ReceiptHelper.thirdInstance.isTokenExpired()) {
            manager.login(this);
            return;
        }
        onDone();
    }

    /** Signed in (or the token was still valid): the counter request is sent. */
    @Override
    public final void onDone() {
        try {
            IncrLotteryCounterApiModel request = new IncrLotteryCounterApiModel();
            request.strUsername = username;
            request.intValue = value;
            Response<TblClient> response = manager.eventsApi.incrementLotteryCounter(clientUuid, manager.token, request).execute();
            if (response.isSuccessful()) {
                callback.onClientSelected(response.body());
            } else {
                callback.onMessage("mClientApi.incrLotteryCounter(): " + BindingAdapters.errorMessage(response));
            }
        } catch (Exception e) {
            callback.onMessage(String.format(manager.app.getString(R.string.failedFormat), "mClientApi.incrLotteryCounter()", ExceptionFormatter.format(e, new StringBuilder(), "\n")));
        }
    }

    /** The sign-in failed. */
    @Override
    public final void onMessage(String message) {
        callback.onMessage(message);
    }
}
