/*
 * Shows license details with four tappable rows. M fetches an AppViewModel from e() and a
 * MainViewModel through the store, factory and extras from R(). It then calls y(p()) on the
 * binding, gives each row its own click listener and observes licenseLive and isReady. The
 * licensed flag starts FALSE and licenseInfo starts null; both are public and open to the
 * listeners and observers, which receive this fragment.
 */
package com.tallenix.app.ui.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.tallenix.app.db.entity.TblLicenseInfo;

import d7.c_2;
import d7.k_2;

import app.databinding.LicenseInfoBinding;

import event.ViewModelFactory;

import app.handlers.MainViewModel;

import k2.j_2;

import app.licensing.AppViewModel;
import app.licensing.MoreItemsClickListener;
import app.licensing.MoreItemsObserver;

import t0.d_2;

import x5.e_2;

import z0.w_2;

public class MoreItemsFragment extends w_2 {
    public LicenseInfoBinding binding;
    public Boolean licensed = Boolean.FALSE;
    public TblLicenseInfo licenseInfo = null;
    public MainViewModel viewModel;

    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.binding = (LicenseInfoBinding) d_2.a(2131558510, layoutInflater, viewGroup);
        return this.binding.k;
    }

    @Override
    public final void M(View view, Bundle bundle) {
        // Mode 3 selects the factory variant for this screen; the AppViewModel it produces is
        // fetched but not kept in a field.
        ViewModelFactory viewModelFactory = new ViewModelFactory(R().getApplication(), 3);
        e_2 objectHolder = new e_2(e(), viewModelFactory, d());
        c_2 kotlinCheck = k_2.a(AppViewModel.class);
        String canonicalName = j_2.z(kotlinCheck);
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        AppViewModel appViewModel = (AppViewModel) objectHolder.n(kotlinCheck, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        f.k_2 R = R();
        ViewModelStore store = R.e();
        ViewModelProvider.Factory providerFactory = R.c();
        d1.d_2 extras = R.d();
        d7.e_2.e(store, "store");
        d7.e_2.e(providerFactory, "factory");
        // The second holder is built from R()'s store rather than e(), so MainViewModel comes from
        // a different store than AppViewModel.
        e_2 objectHolder2 = new e_2(store, providerFactory, extras);
        c_2 kotlinCheck2 = k_2.a(MainViewModel.class);
        String canonicalName2 = j_2.z(kotlinCheck2);
        if (canonicalName2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (MainViewModel) objectHolder2.n(kotlinCheck2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName2));
        this.binding.y(p());
        // Each row gets a separate MoreItemsClickListener holding this fragment and an index from
        // 0 to 3 that tells the instances apart.
        this.binding.licenseRow.setOnClickListener(new MoreItemsClickListener(this, 0));
        this.binding.registeredRow.setOnClickListener(new MoreItemsClickListener(this, 1));
        this.binding.trialRow.setOnClickListener(new MoreItemsClickListener(this, 2));
        this.binding.basicRow.setOnClickListener(new MoreItemsClickListener(this, 3));
        // Registered after the binding and listeners are ready, so any value delivered on
        // registration finds them set up.
        this.viewModel.licenseLive.e(p(), new MoreItemsObserver(this, 0));
        this.viewModel.isReady.e(p(), new MoreItemsObserver(this, 1));
    }
}
