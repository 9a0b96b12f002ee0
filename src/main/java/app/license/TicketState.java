package app.license;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tallenix.app.BasicApp;
import com.tallenix.app.R;
import com.tallenix.app.business.communication.models.LicenseInfoApiModel;
import com.tallenix.app.business.communication.models.PartialLicenseInfoApiModel;
import com.tallenix.app.business.communication.models.TokenApiModel;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;

import api.AuthApi;
import api.LicenseApi;
import app.async.ExceptionFormatter;
import app.callbacks.DispatchTask;
import app.handlers.MessageDispatchHandler;
import holder.ConfirmInfo;
import holder.ValueHolder;

import java.util.Date;

import retrofit2.Response;

/**
 * Sequences the revalidation of the stored license with the server, on the looper of an
 * {@link ActionAdapter} thread:
 *
 * <ol>
 *     <li>{@code START} - local setup.</li>
 *     <li>{@code LLM_LOGIN} - refresh the master bearer token.</li>
 *     <li>{@code GET_LICENSE_INFO} - fetch the license by its number.</li>
 *     <li>{@code UPDATE_VALIDATION_DATE} - tell the server it was validated now, then build the
 *         license info from the server's answer; its access key is parsed, so the status comes
 *         from the key alone.</li>
 * </ol>
 *
 * Messages to the kind-7 handler: 1 a {@link ConfirmInfo} error (not sent when silent), 2 a
 * {@link ValueHolder} with the {@link LicenseResult} (status 0 on success, 1 on failure).
 */
public final class TicketState {
    public final Application context;
    public final Handler handler;
    public final AuthApi authApi;
    public final LicenseApi licenseApi;
    public final TblLicenseInfo licenseInfo;
    public final Boolean silent;
    public final LicenseResult result;
    /** Steps run only while this is true; finish clears it. */
    public boolean ready;
    /** Index of the next step to do. */
    public int position;

    public TicketState(TblLicenseInfo licenseInfo, TblClient client, Boolean silent, Application context, MessageDispatchHandler owner) {
        this.context = context;
        this.handler = owner;
        BasicApp app = (BasicApp) context;
        this.authApi = app.masterAuthApi;
        this.licenseApi = app.licenseApi;
        this.licenseInfo = licenseInfo;
        this.silent = silent;
        LicenseResult licenseResult = new LicenseResult();
        licenseResult.client = client;
        this.result = licenseResult;
    }

    /** Posts the next step onto the current thread's looper; it runs through CallbackRunner kind 1. */
    public void start(DispatchTask status) {
        new Handler(Looper.myLooper()).post(new CallbackRunner(this, 1, status));
    }

    /**
     * Processes the current step. status carries the previous step's LicenseInfoApiModel in
     * target.
     */
    public void handle(DispatchTask status) {
        Context context = this.context;
        Integer failed = 1;
        try {
            if (!ready) {
                return;
            }
            switch (position) {
                case 0 -> {
                    Log.d("LIC_CHECK_SEQ", "strStep=START");
                    position++;
                    start(null);
                }
                case 1 -> {
                    Log.d("LIC_CHECK_SEQ", "strStep=LLM_LOGIN");
                    Response<TokenApiModel> response = ResultLoader.login(authApi);
                    if (!response.isSuccessful()) {
                        showError(String.format(context.getString(R.string.failedToLoginBecause), response.message()),
                                context.getString(R.string.ok));
                        finish(failed);
                        return;
                    }
                    position++;
                    start(null);
                }
                case 2 -> {
                    Log.d("LIC_CHECK_SEQ", "strStep=GET_LICENSE_INFO");
                    Response<LicenseInfoApiModel> response = licenseApi.searchLicense(licenseInfo.getStrLicenseNo()).execute();
                    if (!response.isSuccessful()) {
                        showError(String.format(context.getString(R.string.failToGetLicenseInfoBecause), response.message()),
                                context.getString(R.string.ok));
                        finish(failed);
                        return;
                    }
                    LicenseInfoApiModel model = response.body();
                    if (model == null) {
                        showError(context.getString(R.string.theseAreNotYourLicensingCredentials), context.getString(R.string.cancel));
                        finish(failed);
                        return;
                    }
                    position++;
                    start(new DispatchTask(7, model));
                }
                case 3 -> {
                    Log.d("LIC_CHECK_SEQ", "strStep=UPDATE_VALIDATION_DATE");
                    LicenseInfoApiModel model = (LicenseInfoApiModel) status.target;
                    PartialLicenseInfoApiModel partial = new PartialLicenseInfoApiModel();
                    partial.dtLastValidationUtc = new Date();
                    Response<LicenseInfoApiModel> response = licenseApi.updateLastValidationDate(model.intIdSeq, partial).execute();
                    if (!response.isSuccessful()) {
                        showError(String.format(context.getString(R.string.failedToUpdateLicInfoBecause), response.message()),
                                context.getString(R.string.ok));
                        finish(failed);
                        return;
                    }
                    LicenseInfoApiModel updated = response.body() != null ? response.body() : model;
                    // The local record keeps its warning date; everything else comes from the
                    // server, and the status from parsing the server's access key.
                    TblLicenseInfo info = new TblLicenseInfo();
                    info.CopyFrom(licenseInfo);
                    info.CopyFrom(updated);
                    info.parseFullKey();
                    if (updated.tblClientEx != null) {
                        TblClient client = new TblClient();
                        client.CopyFrom(updated.tblClientEx);
                        result.client = client;
                    }
                    result.licenseInfo = info;
                    finish(0);
                }
                default -> {}
            }
        } catch (Exception e) {
            showError(String.format(context.getString(R.string.genericTransactionError), ExceptionFormatter.format(e, new StringBuilder(), "\n")),
                    context.getString(R.string.cancel));
            finish(failed);
        }
    }

    /** Message 1, left out in silent mode. silent is unboxed, so a null value throws. */
    public void showError(String message, String title) {
        if (!silent) {
            sendMessage(1, new ConfirmInfo(2, message, title, result));
        }
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    /**
     * Stops the sequence, sends message 2 with the result and quits this thread's looper. On
     * failure the result carries no license info.
     */
    public void finish(Integer status) {
        ready = false;
        result.status = status;
        if (status.intValue() != 0) {
            result.licenseInfo = null;
        }
        sendMessage(2, new ValueHolder(result));
        Looper.myLooper().quit();
    }
}
