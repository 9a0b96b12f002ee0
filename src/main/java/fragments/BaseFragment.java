package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import compat.ActivityOwner;

import viewmodel.ViewModelExtras;

/**
 * The app's fragment base: androidx's Fragment (z0.w_2) with the members the screens reach under
 * their own names. Screens override onCreateView(inflater, container) and the real lifecycle
 * methods.
 */
public class BaseFragment extends z0.w_2 {
    /** The arguments (mArguments), kept in step with setArguments. */
    public Bundle arguments;
    /** mCalled, as the decompiled overrides set it. */
    public boolean called;

    public BaseFragment() {
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        this.arguments = bundle;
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

    /** getActivity, as the app's activity. */
    public final ActivityOwner getHostActivity() {
        return (ActivityOwner) getActivity();
    }

    /** getContext. */
    public final Context getHostContext() {
        return getContext();
    }

    /** getString. */
    public final String getResString(int resId) {
        return getString(resId);
    }

    /** registerForActivityResult, as a ResultLauncher. */
    public final ResultLauncher registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }

    /** getDefaultViewModelCreationExtras. */
    public final ViewModelExtras getDefaultViewModelCreationExtras() {
        return d();
    }

    public final ViewModelExtras getDefaultCreationExtras() {
        return d();
    }

    /** The screen has its own toolbar items: setHasOptionsMenu(true). */
    public final void setupToolbar() {
        X();
    }
}
