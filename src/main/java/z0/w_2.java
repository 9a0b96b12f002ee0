package z0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import viewmodel.ViewModelExtras;

/**
 * androidx's Fragment under its short name: each short member maps onto the real one. The
 * screens override A (onCreateView), M (onViewCreated), B (onDestroyView), K (onStart), z
 * (onCreateOptionsMenu) and F (onOptionsItemSelected).
 */
public class w_2 extends Fragment {
    /** The arguments (mArguments), kept in step with setArguments. */
    public Bundle k;
    /** Set by overrides of B in place of a call to super (mCalled). */
    public boolean J;
    /** The root view while it exists (mView). */
    public View L;
    /** The animation info (mAnimationInfo): set once an enter transition is postponed. */
    public Object O;

    public w_2() {
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        this.k = bundle;
    }

    /** setArguments. */
    public final void W(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return A(inflater, container);
    }

    /** onCreateView. */
    public View A(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.L = view;
        M(view, savedInstanceState);
    }

    /** onViewCreated. */
    public void M(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        B();
        super.onDestroyView();
        this.L = null;
    }

    /** onDestroyView. */
    public void B() {
        this.J = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        K();
    }

    /** onStart. */
    public void K() {
        this.J = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        z(menu, menuInflater);
    }

    /** onCreateOptionsMenu. */
    public void z(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return F(item);
    }

    /** onOptionsItemSelected. */
    public boolean F(MenuItem item) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        w(requestCode, resultCode, data);
    }

    /** onActivityResult. */
    public void w(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void postponeEnterTransition() {
        super.postponeEnterTransition();
        this.O = this;
    }

    /** ensureAnimationInfo: the postponed enter transition, if any, is started. */
    public final w_2 g() {
        startPostponedEnterTransition();
        return this;
    }

    /** setHasOptionsMenu(true). */
    public final void X() {
        setHasOptionsMenu(true);
    }

    /** getActivity. */
    public final FragmentActivity h() {
        return getActivity();
    }

    /** getContext. */
    public final Context j() {
        return getContext();
    }

    /** requireActivity, as the app's activity class. */
    public final f.k_2 R() {
        return (f.k_2) requireActivity();
    }

    /** getString. */
    public final String n(int resId) {
        return getString(resId);
    }

    /** getViewLifecycleOwner. */
    public final LifecycleOwner p() {
        return getViewLifecycleOwner();
    }

    /** getViewModelStore. */
    public final ViewModelStore e() {
        return getViewModelStore();
    }

    /** getDefaultViewModelProviderFactory. */
    public final ViewModelProvider.Factory c() {
        return getDefaultViewModelProviderFactory();
    }

    /** getDefaultViewModelCreationExtras: the application and the arguments. */
    public final ViewModelExtras d() {
        return ViewModelExtras.of(this, this.k);
    }

    /** registerForActivityResult. */
    public final p_2 P(ActivityResultContract contract, ActivityResultCallback callback) {
        return new p_2(registerForActivityResult(contract, callback));
    }
}
