/*
 * Runnable holding one of nine unrelated jobs, picked by the type code and acting on the target
 * and argument given at construction. Type 0 refreshes a LotteryStatusViewModel's pendingMode, and
 * type 1 completes a Google API client connection. Type 2 passes a message to j_2.h0 for a
 * registration fragment, and type 3 drains a worker's task queue in bounded runs. Types 4 and 5 do
 * database work with result callbacks, types 6 and 7 work with z.c_2, and the default invokes a
 * reflected method on an activity thread object. Any Throwable that escapes a branch is rethrown
 * unchecked.
 */
package app.ui.lotterystatus;

import android.app.Application;
import android.util.Log;

import app.callbacks.DispatchCallback;
import app.callbacks.DispatchTask;
import app.callbacks.DrawSupport;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.ToolbarActionAdapter;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLottery;
import store.RefreshCallback;
import event.EventQueryState;
import app.sync.DbTask;
import com.tallenix.app.ui.misc.RegistrationInfoFragment;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k2.j_2;

import l7.v_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import z0.w_2;

public final class TaskRunner implements Runnable {
    public final int type;
    public final Object target;
    /**
     * Not final because type 3 replaces it with each next queued Runnable.
     */
    public Object argument;

    public TaskRunner(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Takes argument before target, the reverse of the first constructor. The boolean is not
     * stored.
     */
    public TaskRunner(Object argument, Object target, int type, boolean unused) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (type) {
                case 0: {
                    LotteryStatusViewModel viewModel = (LotteryStatusViewModel) target;
                    LotteryUiHandler handler = (LotteryUiHandler) argument;
                    viewModel.getClass();
                    try {
                        // Reads the lottery from lotteryLiveData, so a value must already be
                        // present. A null there raises an exception inside this try, which goes to
                        // onError. The stored count is what publishSummary later sends as the
                        // report mode.
                        viewModel.pendingMode = viewModel.repository.countVoidedByLottery(((TblLottery) viewModel.lotteryLiveData.d()).getStrUuid());
                        handler.onSuccess();
                    } catch (Exception e) {
                        handler.onError(e.getMessage());
                    }
                    return;
                }
                case 1: {
                    ConnectionResult connectionResult = (ConnectionResult) argument;
                    m2.e_2 connection = (m2.e_2) target;
                    Api.Client client = (Api.Client) connection.g;
                    // Looks up the handler by the connection's ApiKey. If none is registered, the
                    // result is dropped without any call.
                    m2.d_2 handler = (m2.d_2) ((m2.f_2) connection.k).g_2.get((ApiKey) connection.h);
                    if (handler != null) {
                        // Error code 0 is ConnectionResult.SUCCESS.
                        if (connectionResult.getErrorCode() == 0) {
                            // The success flag is set before any service request, and the nested
                            // check below depends on it.
                            connection.f = true;
                            // Sign-in clients request the remote service only when an account
                            // accessor exists, using the stored scopes. Other clients request it
                            // with their connectionless scopes and no accessor.
                            if (client.requiresSignIn()) {
                                if (connection.f) {
                                    IAccountAccessor accountAccessor = (IAccountAccessor) connection.i;
                                    if (accountAccessor != null) {
                                        Set scopes = (Set) connection.j;
                                        ((BaseGmsClient) client).getRemoteService(accountAccessor, scopes);
                                    }
                                }
                            } else {
                                try {
                                    Set set = client.getScopesForConnectionlessNonSignIn();
                                    ((BaseGmsClient) client).getRemoteService(null, set);
                                } catch (SecurityException e) {
                                    // If the broker refuses with a SecurityException, the client
                                    // is disconnected and the handler receives ConnectionResult
                                    // code 10 in place of success.
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                    ((BaseGmsClient) client).disconnect("Failed to get service from broker.");
                                    handler.c(new ConnectionResult(10), null);
                                }
                            }
                        } else {
                            // A failed result goes to the handler unchanged.
                            handler.c(connectionResult, null);
                        }
                    }
                    return;
                }
                case 2: {
                    String message = (String) argument;
                    // target must be a DrawSupport whose own target is a RegistrationInfoFragment.
                    w_2 fragment = (RegistrationInfoFragment) ((DrawSupport) target).target;
                    j_2.h0(message, fragment.j(), fragment.h());
                    return;
                }
                case 3: {
                    p7.d_2 worker = (p7.d_2) target;
                    l7.j_2 dispatcher = worker.h;
                    int count = 0;
                    // run queued tasks, yielding to the dispatcher after 16 in a row
                    do {
                        try {
                            ((Runnable) argument).run();
                        } catch (Throwable e) {
                            // A task that throws is passed to v_2.b and does not stop the loop.
                            v_2.b(t6.h_2.f, e);
                        }
                        // A null from worker.D() ends the run without returning control to the
                        // dispatcher. Otherwise that Runnable becomes argument and runs on the
                        // next pass.
                        Runnable next = worker.D();
                        if (next == null) {
                            return;
                        }
                        argument = next;
                    } while (++count < 16 || !dispatcher.C());
                    dispatcher.s(worker, this);
                    return;
                }
                case 4: {
                    DispatchCallback callback = (DispatchCallback) target;
                    RefreshCallback resultCallback = (RefreshCallback) argument;
                    try {
                        callback.compactDatabases();
                        // onRefresh gets -1 only after compactDatabases returns. Any Exception
                        // goes to onMessage, and onRefresh is then skipped.
                        resultCallback.onRefresh(-1);
                    } catch (Exception e) {
                        resultCallback.onMessage(e.getMessage());
                    }
                    return;
                }
                case 5: {
                    DispatchTask task = (DispatchTask) target;
                    LotteryUiHandler handler = (LotteryUiHandler) argument;
                    EventQueryState state = (EventQueryState) handler.target;
                    task.getClass();
                    try {
                        // Reads the stored client on this thread, then runs DbTask type 11 on
                        // another one-off executor with the client's uuid and a LotteryRepository
                        // wrapping the handler.
                        TblClient client = ((AppDatabase) task.target).clientDao().getClient();
                        ToolbarActionAdapter adapter = state.adapter;
                        String strUuid = client.getStrUuid();
                        LotteryRepository callback = new LotteryRepository(3, handler);
                        adapter.getClass();
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.submit(new DbTask(adapter, strUuid, callback, 11));
                        executor.shutdown();
                    } catch (Exception e) {
                        // Failures, including a null client, are recorded in state.errorMessage,
                        // and resultLiveData is given null.
                        state.errorMessage = e.getMessage();
                        state.resultLiveData.i(null);
                    }
                    return;
                }
                case 6:
                    ((z.c_2) argument).f = target;
                    return;
                // argument must be an Application and target a z.c_2. Any other type throws
                // ClassCastException, which the outer catch rethrows.
                case 7:
                    ((Application) argument).unregisterActivityLifecycleCallbacks((z.c_2) target);
                    return;
                default: {
                    Object activityThread = argument;
                    Throwable error;
                    l1: {
                        Method method;
                        Throwable failure;
                        try {
                            // z.d_2.d is used when present and is called with the token, false and
                            // a reason string. When it is null, z.d_2.e is called with only the
                            // token and false.
                            method = z.d_2.d;
                        } catch (RuntimeException e) {
                            // A RuntimeException is kept for the check below, while other
                            // Throwables are only logged.
                            error = e;
                            break l1;
                        } catch (Throwable e) {
                            failure = e;
                            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", failure);
                            return;
                        }
                        Object token = target;
                        try {
                            if (method != null) {
                                // An exception thrown inside the invoked method arrives wrapped in
                                // InvocationTargetException, which is not a RuntimeException, so
                                // it is logged rather than checked below.
                                method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                                return;
                            }
                            z.d_2.e.invoke(activityThread, token, Boolean.FALSE);
                            return;
                        } catch (RuntimeException e) {
                            error = e;
                            break l1;
                        } catch (Throwable e) {
                            failure = e;
                        }
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", failure);
                        return;
                    }
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages end quietly.
                    if (error.getClass() == RuntimeException.class && error.getMessage() != null
                            && error.getMessage().startsWith("Unable to stop")) {
                        throw error;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping it. The
            // RuntimeException return type only lets this be written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T gets a checked Throwable past Java's checked-exception rules. At
     * runtime the same object is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
