/*
 * Handles the buttons of RegistrationInfoFragment, with kind choosing one of nine actions. Kinds
 * 1, 3, 5 and 7 start license work through helpers that are created once, stored on the fragment
 * and reused by later clicks; each passes the view model's current license info and, except kind
 * 7, its current client. Kind 2 turns loading on and kind 4 turns it off, kind 6 enables editing
 * and values above 7 disable it, and kind 0 asks for confirmation in a dialog.
 */
package app.licensing;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.misc.RegistrationInfoFragment;

import app.callbacks.MultiCallbackAdapter;
import app.callbacks.ToolbarActionAdapter;
import app.data.LicenseSyncHelper;
import app.handlers.MessageDispatchHandler;
import app.license.LicenseSyncController;
import app.license.SequencerThread;
import app.ui.adapter.DialogButtonListener;

import dialog.AlertDialogBuilder;

import compat.ActivityOwner;

import util.JsonMapper;

public final class RegistrationClickListener implements View.OnClickListener {
  public final RegistrationInfoFragment fragment;

  public RegistrationClickListener(RegistrationInfoFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          // The keyboard is hidden, using the fragment's view L, before the dialog appears.
          JsonMapper.hideKeyboard(((RegistrationInfoFragment)fragment).getContext(), ((RegistrationInfoFragment)fragment).L);
          AlertDialogBuilder builder =
                  new AlertDialogBuilder(((RegistrationInfoFragment)fragment).getContext());
          builder.setTitle(2132017292);
          builder.setMessage(2132017245);
          builder.setPositiveButton(2132017875, new DialogButtonListener(18));
          builder.setNegativeButton(2132017668, new DialogButtonListener(19));
          builder.create().show();
          break;
        }
      // Kind 1 syncs with empty name and amount strings and TRUE, passing this listener through
      // ToolbarActionAdapter. Kind 3 sends the typed name and amount with FALSE, passing this
      // listener through MultiCallbackAdapter. Both read the license and client values as they are
      // at click time.
      case 1:
        // The controller is built lazily on first use and kept in backgroundThread, so kinds 1 and
        // 3 share one instance.
        if (((RegistrationInfoFragment)fragment).backgroundThread == null) {
          Context context = fragment.getContext();
          ActivityOwner activity = (ActivityOwner) ((RegistrationInfoFragment)fragment).getActivity();
          View rootView = ((RegistrationInfoFragment)fragment).L;
          Application application = ((RegistrationInfoFragment)fragment).requireActivity().getApplication();
          ((RegistrationInfoFragment)fragment).backgroundThread =
                  new LicenseSyncController(context, activity, rootView, application);
        }

        ((RegistrationInfoFragment)fragment).backgroundThread.sync(
                "",
                "",
                (TblLicenseInfo) ((RegistrationInfoFragment)fragment).viewModel.licenseLive.d(),
                (TblClient) ((RegistrationInfoFragment)fragment).viewModel.clientSource.d(),
                Boolean.TRUE,
                new ToolbarActionAdapter(16, this));
        break;
      // Kind 2 only turns loading on; kind 4 turns it off and also hides the keyboard.
      case 2:
        ((RegistrationInfoFragment)fragment).binding.setLoading(true);
        break;
      case 3:
        if (((RegistrationInfoFragment)fragment).backgroundThread == null) {
          Context context = fragment.getContext();
          ActivityOwner activity = (ActivityOwner) ((RegistrationInfoFragment)fragment).getActivity();
          View rootView = ((RegistrationInfoFragment)fragment).L;
          Application application = ((RegistrationInfoFragment)fragment).requireActivity().getApplication();
          ((RegistrationInfoFragment)fragment).backgroundThread =
                  new LicenseSyncController(context, activity, rootView, application);
        }

        ((RegistrationInfoFragment)fragment).backgroundThread.sync(
                ((RegistrationInfoFragment)fragment).binding.nameInput.getText().toString(),
                ((RegistrationInfoFragment)fragment).binding.amountInput.getText().toString(),
                    (TblLicenseInfo) ((RegistrationInfoFragment)fragment).viewModel.licenseLive.d(),
                    (TblClient) ((RegistrationInfoFragment)fragment).viewModel.clientSource.d(),
                Boolean.FALSE,
                new MultiCallbackAdapter(13, this));
        break;
      case 4:
        ((RegistrationInfoFragment)fragment).binding.setLoading(false);
        JsonMapper.hideKeyboard(((RegistrationInfoFragment)fragment).getContext(), ((RegistrationInfoFragment)fragment).L);
        break;
      case 5:
        // Kind 5 uses a separate LicenseSyncHelper, also created once and cached on the fragment,
        // and starts it with FALSE and no callback.
        if (((RegistrationInfoFragment)fragment).backgroundWorker == null) {
          Context context = fragment.getContext();
          ActivityOwner activity = (ActivityOwner) ((RegistrationInfoFragment)fragment).getActivity();
          Application application = ((RegistrationInfoFragment)fragment).requireActivity().getApplication();
          ((RegistrationInfoFragment)fragment).backgroundWorker = new LicenseSyncHelper(
              context, activity, application);
        }

        ((RegistrationInfoFragment)fragment).backgroundWorker.startSync(
                    (TblLicenseInfo) ((RegistrationInfoFragment)fragment).viewModel.licenseLive.d(),
                    (TblClient) ((RegistrationInfoFragment)fragment).viewModel.clientSource.d(),
                Boolean.FALSE);
        break;
      // Kind 6 enables editing; the default branch disables it and hides the keyboard.
      case 6:
        ((RegistrationInfoFragment)fragment).binding.setEditable(true);
        break;
      case 7:
        {
          // The license task is built once, from the context, the activity, view L and the
          // Application, and then reused.
          if (((RegistrationInfoFragment)fragment).datePicker == null) {
            Context context = fragment.getContext();
            ActivityOwner activity = (ActivityOwner) ((RegistrationInfoFragment)fragment).getActivity();
            View rootView = ((RegistrationInfoFragment)fragment).L;
            Application application = ((RegistrationInfoFragment)fragment).requireActivity().getApplication();
            com.google.android.material.datepicker.d_2 newTask =
                new com.google.android.material.datepicker.d_2();
            newTask.h = context;
            newTask.i = activity;
            newTask.j = rootView;
            newTask.g = application;
            ((RegistrationInfoFragment)fragment).datePicker = newTask;
          }

          com.google.android.material.datepicker.d_2 licenseTask =
              ((RegistrationInfoFragment)fragment).datePicker;
          // The license info must be present here, since its license number is read without a null
          // check.
          String licenseKey = ((TblLicenseInfo) ((RegistrationInfoFragment)fragment).viewModel.licenseLive.d()).getStrLicenseNo();
          String strAmount = ((RegistrationInfoFragment)fragment).binding.amountInput.getText().toString();
          ToolbarActionAdapter handler =
              new ToolbarActionAdapter(13, this);

          // The Application assigned above supplies the progress dialog strings.
          Context appContext = (Application) licenseTask.g;
          // The handler is assigned before the running check, so a click during an active request
          // still replaces the handler on the task.
          licenseTask.l = handler;
          Thread runningThread = (SequencerThread) licenseTask.m;
          // Start a new request only when none is running
          if (runningThread == null || !runningThread.isAlive()) {
            // A progress dialog is shown before the thread starts and is kept on the task.
            licenseTask.k = ProgressDialog.show((Context) licenseTask.h, appContext.getString(2132017747),
                appContext.getString(2132017700), true);
            // The main-looper MessageDispatchHandler is created on the first request only and
            // reused afterwards.
            if ((MessageDispatchHandler) licenseTask.f == null) {
              Looper mainLooper = Looper.getMainLooper();
              licenseTask.f = new MessageDispatchHandler(licenseTask, mainLooper, 6);
            }
            // The new thread gets the license number and the typed amount. It is stored so that
            // the next click can see whether it is still alive.
            Thread thread = new SequencerThread(licenseTask, licenseKey, strAmount);
            licenseTask.m = thread;
            thread.start();
          }
          break;
        }
      default:
        ((RegistrationInfoFragment)fragment).binding.setEditable(false);
        JsonMapper.hideKeyboard(((RegistrationInfoFragment)fragment).getContext(), ((RegistrationInfoFragment)fragment).L);
    }
  }
}
