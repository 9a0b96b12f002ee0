package app.license;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tallenix.app.BasicApp;
import com.tallenix.app.R;
import com.tallenix.app.business.communication.models.LicenseInfoApiModel;
import com.tallenix.app.business.communication.models.LoginRequestApiModel;
import com.tallenix.app.business.communication.models.TokenApiModel;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;

import api.AuthApi;
import api.LicenseApi;
import app.async.ExceptionFormatter;
import app.callbacks.DispatchTask;
import app.handlers.MessageDispatchHandler;
import app.receipt.ReceiptHelper;
import holder.ConfirmInfo;
import holder.ValueHolder;
import util.JsonMapper;

import retrofit2.Response;

/**
 * Sequences the license sync of the registration screen, on the looper of a
 * {@link LicenseSyncThread}:
 *
 * <ol>
 *     <li>{@code START} - local setup.</li>
 *     <li>{@code LLM_LOGIN} - refresh the master bearer token.</li>
 *     <li>{@code GET_LICENSE_INFO} - fetch the license by number, or have the server generate one
 *         for this device when there is no number.</li>
 *     <li>{@code REGISTER_DEVICE} - after the user confirmed, move the license to this device
 *         (transfer, or generate its key when no device holds it yet).</li>
 *     <li>{@code DONE} - build the license info from the server's answer; its access key is
 *         parsed, so the status comes from the key alone.</li>
 * </ol>
 *
 * Messages to the kind-5 handler: 1 a {@link ConfirmInfo} error, 2 a confirm that cannot be
 * cancelled, 3 a cancelable confirm, 4 a {@link ValueHolder} with the {@link LicenseSyncRequest}
 * (quantity 0 on success, 1 on failure).
 */
public final class ResultLoader {
    public final Application context;
    public final Handler handler;
    public final AuthApi authApi;
    public final LicenseApi licenseApi;
    /** The license number typed by the user; empty to use the stored license. */
    public final String licenseNo;
    /** The username typed by the user; empty to keep the license's own. */
    public final String username;
    public final boolean cancelable;
    public final LicenseSyncRequest request;
    /** Steps run only while this is true; finish clears it. */
    public boolean started;
    /** Index of the next step to do. */
    public int index;
    /** The license fetched in GET_LICENSE_INFO, kept while the user answers the confirm. */
    public LicenseInfoApiModel licenseModel;

    public ResultLoader(String licenseNo, String username, TblLicenseInfo licenseInfo, TblClient client,
                        boolean cancelable, Application context, MessageDispatchHandler owner) {
        this.context = context;
        this.handler = owner;
        BasicApp app = (BasicApp) context;
        this.authApi = app.masterAuthApi;
        this.licenseApi = app.licenseApi;
        this.cancelable = cancelable;
        this.username = username;
        // An empty number means the license already stored on this device.
        if (JsonMapper.isEmpty(licenseNo) && licenseInfo != null) {
            licenseNo = licenseInfo.getStrLicenseNo();
        }
        this.licenseNo = licenseNo;
        LicenseSyncRequest syncRequest = new LicenseSyncRequest();
        syncRequest.client = client;
        syncRequest.enabled = cancelable;
        this.request = syncRequest;
    }

    /**
     * Logs in with the master credentials and stores the token the master client sends. The
     * response is returned so the caller can report a refusal.
     */
    public static Response<TokenApiModel> login(AuthApi authApi) throws Exception {
        LoginRequestApiModel loginRequest = new LoginRequestApiModel("restapi", "YOUR_PASSWORD");
        Response<TokenApiModel> response = authApi.login("YOUR_API_KEY", loginRequest).execute();
        if (response.isSuccessful()) {
            // A successful response with no body throws here and ends in the generic error path.
            String token = response.body().token;
            SharedPreferences preferences = (SharedPreferences) ReceiptHelper.thirdInstance.primary;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("token_masterDB", token);
                editor.commit();
            }
        }
        return response;
    }

    /**
     * Posts the next step onto the current thread's looper; it runs through
     * {@link app.task.DispatchTask} kind 28.
     */
    public void start(DispatchTask result) {
        new Handler(Looper.myLooper()).post(new app.task.DispatchTask(result, 28, this));
    }

    /**
     * Processes the current step. result carries the previous step's value in target (a
     * LicenseInfoApiModel, or the user's Boolean answer to the confirm).
     */
    public void handleResult(DispatchTask result) {
        Context context = this.context;
        try {
            if (!started) {
                return;
            }
            String deviceId = LicenseManager.getDeviceId();
            switch (index) {
                case 0 -> {
                    Log.d("LIC_SYNC_SEQ", "strStep=START");
                    index++;
                    start(null);
                }
                case 1 -> {
                    Log.d("LIC_SYNC_SEQ", "strStep=LLM_LOGIN");
                    Response<TokenApiModel> response = login(authApi);
                    if (!response.isSuccessful()) {
                        fail(String.format(context.getString(R.string.failedToLoginBecause), response.message()), R.string.ok);
                        return;
                    }
                    index++;
                    start(null);
                }
                case 2 -> {
                    Log.d("LIC_SYNC_SEQ", "strStep=GET_LICENSE_INFO");
                    boolean generate = JsonMapper.isEmpty(licenseNo);
                    Response<LicenseInfoApiModel> response = generate
                            ? licenseApi.generateLicense(deviceId).execute()
                            : licenseApi.searchLicense(licenseNo).execute();
                    if (!response.isSuccessful()) {
                        fail(String.format(context.getString(R.string.failToGetLicenseInfoBecause), response.message()), R.string.ok);
                        return;
                    }
                    LicenseInfoApiModel model = response.body();
                    if (model == null) {
                        fail(context.getString(R.string.theseAreNotYourLicensingCredentials), R.string.cancel);
                        return;
                    }
                    licenseModel = model;
                    if (generate || deviceId.equals(model.strDeviceId)) {
                        // Already issued for this device: nothing to register.
                        index = 4;
                        start(new DispatchTask(7, model));
                        return;
                    }
                    // The license must be moved to this device; the answer comes back through
                    // DialogButtonListener, posted to this looper.
                    index = 3;
                    sendMessage(cancelable ? 3 : 2, new ConfirmInfo(4,
                            context.getString(R.string.registration_confirm_message),
                            context.getString(R.string.license_sync_title), request));
                }
                case 3 -> {
                    Log.d("LIC_SYNC_SEQ", "strStep=REGISTER_DEVICE");
                    // Anything but a yes ends the sync as refused.
                    if (result == null || !Boolean.TRUE.equals(result.target)) {
                        finish(1);
                        return;
                    }
                    String strUsername = JsonMapper.isEmpty(username) ? licenseModel.strUsername : username;
                    Response<LicenseInfoApiModel> response = JsonMapper.isEmpty(licenseModel.strDeviceId)
                            ? licenseApi.generateKey(licenseNo, deviceId, strUsername).execute()
                            : licenseApi.transferLicense(licenseNo, deviceId, strUsername).execute();
                    if (!response.isSuccessful()) {
                        fail(String.format(context.getString(R.string.failedToUpdateLicInfoBecause), response.message()), R.string.ok);
                        return;
                    }
                    LicenseInfoApiModel model = response.body();
                    if (model == null) {
                        fail(context.getString(R.string.theseAreNotYourLicensingCredentials), R.string.cancel);
                        return;
                    }
                    index = 4;
                    start(new DispatchTask(7, model));
                }
                case 4 -> {
                    Log.d("LIC_SYNC_SEQ", "strStep=DONE");
                    LicenseInfoApiModel model = (LicenseInfoApiModel) result.target;
                    TblLicenseInfo info = new TblLicenseInfo();
                    info.CopyFrom(model);
                    // The status is set from the access key the server sent: an invalid key or
                    // one made for another device gives status 1.
                    info.parseFullKey();
                    if (info.getIntLicenseStatus().intValue() == 1) {
                        fail(String.format(context.getString(R.string.license_key_unknown), info.getStrAccessKey()), R.string.ok);
                        return;
                    }
                    if (model.tblClientEx != null) {
                        TblClient client = new TblClient();
                        client.CopyFrom(model.tblClientEx);
                        request.client = client;
                    }
                    request.licenseInfo = info;
                    finish(0);
                }
                default -> {}
            }
        } catch (Exception e) {
            // Any exception, including I/O from execute, ends the sync as failed.
            fail(String.format(context.getString(R.string.genericTransactionError), ExceptionFormatter.format(e, new StringBuilder(), "\n")), R.string.cancel);
        }
    }

    /** Shows message under the title titleId, then ends the sync as failed. */
    private void fail(String message, int titleId) {
        sendMessage(1, new ConfirmInfo(2, message, context.getString(titleId), request));
        finish(1);
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    /**
     * Stops the sequence, sends message 4 with the request and quits this thread's looper.
     * On failure the request carries no license info.
     */
    public void finish(Integer status) {
        started = false;
        request.quantity = status;
        if (status.intValue() != 0) {
            request.licenseInfo = null;
        }
        sendMessage(4, new ValueHolder(request));
        Looper.myLooper().quit();
    }
}
