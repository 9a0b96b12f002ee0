/*
 * Shows and edits registration details. A inflates the form and calls X(). M fetches a
 * DataViewModel from e() and a MainViewModel from R()'s store, then sets three variables on the
 * LicenseDetailBinding. It wires nine click listeners with indexes 0 to 8 and a CardNumberWatcher
 * on the name input, and observes three MainViewModel streams. B quits the loopers of the sync
 * controller's thread and the sync helper's worker when they are alive, which ends their
 * background loops together with the view.
 */
package com.tallenix.app.ui.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import d7.c_2;
import d7.k_2;

import app.data.LicenseSyncHelper;

import app.databinding.FormBinding;
import app.databinding.LicenseDetailBinding;

import event.ViewModelFactory;

import app.handlers.MainViewModel;

import k2.j_2;

import app.license.LicenseSyncController;
import app.license.ActionAdapter;

import app.licensing.DataViewModel;
import app.licensing.RegistrationClickListener;
import app.licensing.RegistrationObserver;

import t0.d_2;

import app.ui.text.CardNumberWatcher;

import x5.e_2;

import z0.w_2;

public class RegistrationInfoFragment extends w_2 {
    public FormBinding binding;
    /**
     * Both background fields may be null; B checks each for null before use.
     */
    public LicenseSyncController backgroundThread;
    public LicenseSyncHelper backgroundWorker;
    public com.google.android.material.datepicker.d_2 datePicker;
    public DataViewModel registrationViewModel;
    public MainViewModel viewModel;

    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.binding = (FormBinding) d_2.a(2131558574, layoutInflater, viewGroup);
        X();
        return this.binding.k;
    }

    @Override
    public final void B() {
        this.J = true;
        LicenseSyncController syncController = this.backgroundThread;
        if (syncController != null) {
            Thread thread = syncController.syncThread;
            // Only a live thread's looper is quit; Looper.quit discards messages still pending on
            // it.
            if (thread != null && thread.isAlive()) {
                syncController.syncThread.handler.getLooper().quit();
            }
        }
        LicenseSyncHelper syncHelper = this.backgroundWorker;
        if (syncHelper != null) {
            // The worker field is cast to ActionAdapter and assigned to a Thread, so that type is
            // a Thread subclass.
            Thread thread2 = (ActionAdapter) syncHelper.worker;
            if (thread2 != null && thread2.isAlive()) {
                ((ActionAdapter) syncHelper.worker).handler.getLooper().quit();
            }
        }
    }

    @Override
    public final void M(View view, Bundle bundle) {
        ViewModelFactory viewModelFactory = new ViewModelFactory(R().getApplication(), 4);
        e_2 objectHolder = new e_2(e(), viewModelFactory, d());
        c_2 kotlinCheck = k_2.a(DataViewModel.class);
        String canonicalName = j_2.z(kotlinCheck);
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.registrationViewModel = (DataViewModel) objectHolder.n(kotlinCheck, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        f.k_2 R = R();
        ViewModelStore store = R.e();
        ViewModelProvider.Factory providerFactory = R.c();
        d1.d_2 extras = R.d();
        d7.e_2.e(store, "store");
        d7.e_2.e(providerFactory, "factory");
        e_2 objectHolder2 = new e_2(store, providerFactory, extras);
        c_2 kotlinCheck2 = k_2.a(MainViewModel.class);
        String canonicalName2 = j_2.z(kotlinCheck2);
        if (canonicalName2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (MainViewModel) objectHolder2.n(kotlinCheck2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName2));
        this.binding.y(p());
        // attach the view models and the version text to the binding, each followed by a rebind
        LicenseDetailBinding bindingImpl = (LicenseDetailBinding) this.binding;
        // Each of the three assignments below sets its own dirty bit, 0x800, 0x10 and 8, under the
        // binding's lock, together with a distinct i() argument of 34, 3 and 42.
        bindingImpl.pickerState = this.registrationViewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x800L;
        }
        bindingImpl.i(34);
        bindingImpl.v();
        bindingImpl.dialogController = this.viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x10L;
        }
        bindingImpl.i(3);
        bindingImpl.v();
        // The subtitle is the resource string from n(2132017856) with the literal text substituted
        // by String.format; if the string has no format specifier, the extra argument is ignored
        // and the string is returned unchanged.
        bindingImpl.subtitle = String.format(n(2132017856), "1.1.3");
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.i(42);
        bindingImpl.v();
        // Each of the nine listeners below holds this fragment and a distinct index from 0 to 8.
        this.binding.editButton.setOnClickListener(new RegistrationClickListener(this, 1));
        this.binding.saveButton.setOnClickListener(new RegistrationClickListener(this, 2));
        this.binding.cancelButton.setOnClickListener(new RegistrationClickListener(this, 3));
        this.binding.deleteButton.setOnClickListener(new RegistrationClickListener(this, 4));
        this.binding.closeButton.setOnClickListener(new RegistrationClickListener(this, 5));
        this.binding.confirmButton.setOnClickListener(new RegistrationClickListener(this, 6));
        this.binding.shareButton.setOnClickListener(new RegistrationClickListener(this, 7));
        this.binding.resetButton.setOnClickListener(new RegistrationClickListener(this, 8));
        this.binding.iconView.setOnClickListener(new RegistrationClickListener(this, 0));
        // A new watcher starts with both formatting and deleting cleared and is attached to
        // nameInput alone.
        CardNumberWatcher cardNumberWatcher = new CardNumberWatcher();
        cardNumberWatcher.formatting = false;
        cardNumberWatcher.deleting = false;
        this.binding.nameInput.addTextChangedListener(cardNumberWatcher);
        // Observers are registered after the binding, listeners and watcher are set, so any value
        // delivered right away finds them ready.
        this.viewModel.licenseLive.e(p(), new RegistrationObserver(this, 0));
        this.viewModel.isReady.e(p(), new RegistrationObserver(this, 1));
        this.viewModel.paramsLoaded.e(p(), new RegistrationObserver(this, 2));
    }
}
