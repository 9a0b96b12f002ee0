package fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import compat.ActivityOwner;

import viewmodel.ViewModelExtras;

/**
 * The app's dialog fragment base: androidx's DialogFragment (z0.o_2) with the members the dialogs
 * reach under their own names.
 */
public class BaseDialogFragment extends z0.o_2 {
    /** The arguments (mArguments), kept in step with setArguments. */
    public Bundle arguments;
    /** The dialog (mDialog) once created. */
    public Dialog dialog;
    /** mCalled, as the decompiled overrides set it. */
    public boolean called;

    public BaseDialogFragment() {
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        this.arguments = bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog created = super.onCreateDialog(savedInstanceState);
        this.dialog = created;
        return created;
    }

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    /** onCreateView without the saved state. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** requireActivity, as the app's activity. */
    public final ActivityOwner requireHostActivity() {
        return (ActivityOwner) requireActivity();
    }

    /** getDefaultViewModelCreationExtras. */
    public final ViewModelExtras getDefaultViewModelCreationExtras() {
        return ViewModelExtras.of(this, this.arguments);
    }
}
