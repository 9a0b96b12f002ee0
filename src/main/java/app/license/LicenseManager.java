/*
 * Holds the state of one client licence setup and starts its background database work. startSync
 * stores the clients, licence infos and flags in fields, then picks one of three submits, each on
 * a newly created single-thread executor, passing callback adapters built with kind 6 and this
 * manager. submitLicenseTask and submitLicenseInfo submit licence tasks the same way, checkLicense
 * opens a session offline or calls SyncManager.restoreEleCount online, and getDeviceId keeps a
 * device id in shared preferences.
 */
package app.license;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.async.ExceptionFormatter;
import app.callbacks.ActionAdapter;
import app.callbacks.DispatchCallback;
import app.callbacks.DispatchTask;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.TicketActionHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.ToolbarActionAdapter;
import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.MainActivity;
import util.JsonMapper;
import app.ui.lotterystatus.TaskRunner;
import app.receipt.ReceiptHelper;
import app.sync.DbTask;
import app.sync.SyncManager;
import app.task2.CallbackHolder;
import app.util.LotteryUtils;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LicenseManager {
    public AppDatabase database;
    public DispatchTask clientTask;
    public ActionAdapter licenseTask;
    public DispatchCallback checkTask;
    public ToolbarActionAdapter registerTask;
    public TblClient client;
    public TblClient oldClient;
    public TblLicenseInfo pendingLicenseInfo;
    public TblLicenseInfo licenseInfo;
    public TblLicenseInfo oldLicenseInfo;
    public MultiCallbackAdapter callbackTask;
    public MainActivity activity;
    public BasicApp app;
    public MainActivity mainActivity;
    public Boolean isDraft;
    public Boolean isNew;
    public Boolean offlineMode;
    public int retryCount;
    public static LicenseManager instance;

    /**
     * Only exceptions raised on the calling thread while starting either path, such as a null
     * client or licence, reach onMessage; the online path's later outcome goes through the kind 26
     * CallbackHolder.
     */
    public static void checkLicense(LicenseManager licenseManager, TicketActionHandler licenseStatusListener) {
        try {
            if (licenseManager.offlineMode) {
                LotteryUtils.initSession(licenseManager.database, licenseManager.app, licenseManager.client.getStrUuid(), licenseManager.licenseInfo.getStrLicenseNo(), licenseManager.licenseInfo.getStrDeviceId(), licenseManager.offlineMode);
            } else {
                SyncManager.instance.restoreEleCount(licenseManager.licenseInfo.getStrLicenseNo(), new CallbackHolder(licenseManager, 26, licenseStatusListener));
            }
        } catch (Exception e) {
            licenseStatusListener.onMessage(e.getMessage());
        }
    }

    public final void startSync(TblClient client, TblClient oldClient, TblLicenseInfo licenseInfo, TblLicenseInfo oldLicenseInfo, Boolean isDraft, Boolean isNew, boolean offlineMode, MultiCallbackAdapter callbackTask) {
        this.client = client;
        this.oldClient = oldClient;
        this.licenseInfo = licenseInfo;
        this.oldLicenseInfo = oldLicenseInfo;
        this.callbackTask = callbackTask;
        this.isDraft = isDraft;
        this.isNew = isNew;
        this.offlineMode = offlineMode;
        // With an old client present, a matching uuid takes the DbTask mode 4 path and a different
        // uuid the TaskRunner path over checkTask; client must be non-null for the comparison.
        if (this.oldClient != null) {
            if (this.oldClient.getStrUuid().equals(this.client.getStrUuid())) {
                ToolbarActionAdapter adapter = new ToolbarActionAdapter(6, this);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new DbTask(this.clientTask, this.client, adapter, 4));
                return;
            }
            try {
                DispatchCallback handler = this.checkTask;
                ActionAdapter actionAdapter = new ActionAdapter(6, this);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new TaskRunner(handler, 4, actionAdapter));
                return;
            } catch (Exception e) {
                // Reached only if building or submitting the TaskRunner throws; failures inside
                // the task are held by the executor's Future and do not arrive here.
                showMessage(String.format(this.activity.getString(2132017423), ExceptionFormatter.appendMessage(e, new StringBuilder(), "\n")));
                return;
            }
        }
        // Only the new-client path sets the SyncManager token, from the client's API key, before
        // submitting DbTask mode 5.
        SyncManager.instance.token = this.client.getStrApiKey();
        LotteryRepository repository = new LotteryRepository(6, this);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DbTask(this.clientTask, this.client, repository, 5));
    }

    /**
     * An existing old licence selects mode 13 with a LotteryUiHandler callback, otherwise mode 14
     * with a TicketPresenter; both pass the licenseInfo field through licenseTask.
     */
    public static void submitLicenseTask(LicenseManager licenseManager) {
        ActionAdapter actionAdapter = licenseManager.licenseTask;
        if (licenseManager.oldLicenseInfo != null) {
            Executors.newSingleThreadExecutor().submit(new DbTask(actionAdapter, licenseManager.licenseInfo, new LotteryUiHandler(6, licenseManager), 13));
            return;
        }
        Executors.newSingleThreadExecutor().submit(new DbTask(actionAdapter, licenseManager.licenseInfo, new TicketPresenter(6, licenseManager), 14));
    }

    /**
     * Submits the given licence rather than the licenseInfo field, in mode 13 with a
     * TicketSalesDelegate callback.
     */
    public final void submitLicenseInfo(TblLicenseInfo tblLicenseInfo) {
        ActionAdapter actionAdapter = this.licenseTask;
        Executors.newSingleThreadExecutor().submit(new DbTask(actionAdapter, tblLicenseInfo, 
            new TicketSalesDelegate(6, this), 13));
    }

    /**
     * A Handler on the main looper lets worker-thread callbacks call this; the message runs later
     * as a kind 29 app.task.DispatchTask.
     */
    public final void showMessage(String str) {
        new Handler(Looper.getMainLooper()).post(new app.task.DispatchTask(this, str, 29, false));
    }

    // Returns the stored device id, generating and saving one on first use.
    public static String getDeviceId() {
        SharedPreferences preferences = (SharedPreferences) ReceiptHelper.thirdInstance.primary;
        String str = "";
        if (preferences != null) {
            str = preferences.getString("device_id", "");
        }
        if (JsonMapper.isEmpty(str)) {
            // nextInt(900000) gives 0 to 899999, so adding 100000 yields six digits from 100000 to
            // 999999; for example 42 gives FAA-100042.
            String newId = "FAA-" + Integer.toString(new Random().nextInt(900000) + 100000);
            SharedPreferences storage = (SharedPreferences) ReceiptHelper.thirdInstance.primary;
            // Without preferences the new id is returned unsaved, so each such call generates a
            // fresh one.
            if (storage == null) {
                return newId;
            }
            SharedPreferences.Editor editor = storage.edit();
            editor.putString("device_id", newId);
            // commit stores the id synchronously before it is returned.
            editor.commit();
            return newId;
        }
        return str;
    }
}
