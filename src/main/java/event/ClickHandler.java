/*
 * Click listener with two behaviours, fixed by which constructor built it. Mode 0 is built from a
 * ZenroTraListFragment. It sends the rows checked in that fragment's adapter to a ZenroTraTask
 * that runs on its own single-thread executor, but only if the fragment is started and a license
 * value is present. Mode 1 is built from a view and a method name. It finds a public method of
 * that name taking a View on the view's context or one of its base contexts, caches the method
 * with its context, and calls it by reflection on each click. The untyped context field holds the
 * fragment in mode 0 and the resolved Context in mode 1.
 */
package event;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.b0_2;

import com.tallenix.app.R;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.event.action.ZenroTraListFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.task2.CallbackHolder;
import app.zenrotra.ZenroTraTask;
import app.task.DispatchTask;
import util.JsonMapper;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 selects the fragment task path and 1 the reflective path; any value other than 0 takes the
     * reflective branch.
     */
    public final int mode;
    public KeyEvent.Callback view;
    /**
     * Name of the method to look up in mode 1; null in mode 0.
     */
    public Object handlerName;
    public Object context;
    /**
     * The Method once it has been found; while it is null, the next mode-1 click searches the
     * context chain again.
     */
    public Object method;

    public ClickHandler(View view, String str) {
        this.mode = 1;
        this.view = (View) view;
        this.handlerName = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ZenroTraListFragment zenroTraListFragment3 = (ZenroTraListFragment) this.context;
                // Clicks are ignored unless the lifecycle is at least STARTED.
                if (zenroTraListFragment3.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                    // Selected rows come from SelectableAdapter.m(); with none selected the click
                    // does nothing, not even show a message.
                    ArrayList arrayListM = zenroTraListFragment3.adapter.m();
                    if (arrayListM.size() != 0) {
                        b0_2 liveData = zenroTraListFragment3.sharedModel.licenseLive;
                        // A null licenseLive and a null d() from it both lead only to the
                        // confirm_registration message, and no task is built.
                        if (liveData == null || liveData.d() == null) {
                            JsonMapper.showMessage(zenroTraListFragment3.n(R.string.confirm_registration), zenroTraListFragment3.j(), zenroTraListFragment3.h());
                        } else {
                            // The Handler is bound to the main looper and is passed to
                            // DispatchTask together with the task.
                            Handler handler = new Handler(Looper.getMainLooper());
                            ExecutorService executorNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
                            ((TblLicenseInfo) zenroTraListFragment3.sharedModel.licenseLive.d()).getStrLicenseNo();
                            Application application = zenroTraListFragment3.h().getApplication();
                            CallbackHolder callbackHolder = new CallbackHolder(this, 11, arrayListM);
                            ZenroTraTask zenroTraTask = new ZenroTraTask(arrayListM, application, callbackHolder);
                            // showProgressDialog() runs on the clicking thread before the task is queued on a
                            // new single-thread executor. Any exception from either step is caught
                            // and nothing further runs.
                            try {
                                zenroTraTask.showProgressDialog();
                                executorNewSingleThreadExecutor.execute(new DispatchTask(handler, 0, zenroTraTask));
                                // shutdown() still lets the one queued task run but stops the
                                // executor from taking more, so each click creates and releases
                                // its own executor.
                                executorNewSingleThreadExecutor.shutdown();
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
                break;
            default:
                View view2 = (View) this.view;
                // Resolve the android:onClick method once on the view's context chain
                resolve:
                {
                    // The search happens only while no method is cached; later clicks reuse the
                    // cached method and context.
                    if ((Method) this.method == null) {
                        Context context = view2.getContext();
                        String str = (String) this.handlerName;
                        while (context != null) {
                            try {
                                // A restricted context is not searched, but its base context still
                                // is.
                                if (!context.isRestricted()) {
                                    // getMethod finds public methods only, inherited ones
                                    // included; a missing method throws NoSuchMethodException,
                                    // which moves the search on to the base context.
                                    Method methodA = context.getClass().getMethod(str, View.class);
                                    if (methodA != null) {
                                        this.method = methodA;
                                        this.context = context;
                                        break resolve;
                                    }
                                }
                            } catch (NoSuchMethodException unused) {
                            }
                            // Each ContextWrapper is unwrapped to its base; a context that is not
                            // a wrapper ends the search, which leads to the exception below.
                            if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                                continue;
                            }
                            context = null;
                        }
                        // An id of -1 (View.NO_ID) leaves the id part out of the message; any
                        // other id is shown by its resource entry name.
                        int id = view2.getId();
                        String idText = id == -1 ? ""
                                : " with id '" + view2.getContext().getResources().getResourceEntryName(id) + "'";
                        String message = new StringBuilder("Could not find method ").append(str).append(
                                "(View) in a parent or ancestor Context for android:onClick attribute defined on view ")
                                .append(view2.getClass()).append(idText).toString();
                        throw new IllegalStateException(message);
                    }
                }
                // Failures are rethrown as IllegalStateException; an exception thrown by the
                // handler itself arrives as the cause of the InvocationTargetException.
                try {
                    ((Method) this.method).invoke((Context) this.context, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e2) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e2);
                }
                break;
        }
    }

    /**
     * Mode 0 constructor: only context is set, to the fragment; view, handlerName and method stay
     * null.
     */
    public ClickHandler(ZenroTraListFragment zenroTraListFragment) {
        this.mode = 0;
        this.context = zenroTraListFragment;
        this.view = null;
        this.handlerName = null;
        this.method = null;
    }
}
