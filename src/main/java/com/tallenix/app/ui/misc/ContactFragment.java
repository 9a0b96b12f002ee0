/*
 * Shows the contact screen: A inflates the layout and keeps its binding, and M fetches an
 * AppStateViewModel built by a ViewModelFactory with mode 2 before calling y(p()) on the binding.
 */
package com.tallenix.app.ui.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d7.c_2;
import d7.k_2;

import app.databinding.ViewBindingBase;

import event.ViewModelFactory;

import k2.j_2;

import app.licensing.AppStateViewModel;

import t0.d_2;

import x5.e_2;

import z0.w_2;

public class ContactFragment extends w_2 {
    public ViewBindingBase binding;

    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The binding is held so that M can call y on it.
        this.binding = (ViewBindingBase) d_2.a(2131558429, layoutInflater, viewGroup);
        return this.binding.k;
    }

    @Override
    public final void B() {
        this.J = true;
    }

    @Override
    public final void M(View view, Bundle bundle) {
        ViewModelFactory viewModelFactory = new ViewModelFactory(R().getApplication(), 2);
        e_2 objectHolder = new e_2(e(), viewModelFactory, d());
        c_2 kotlinCheck = k_2.a(AppStateViewModel.class);
        String canonicalName = j_2.z(kotlinCheck);
        if (canonicalName == null) {
            // Thrown before any view model is fetched when j_2.z yields null for
            // AppStateViewModel.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The lookup key is the default-key prefix followed by the canonical class name.
        AppStateViewModel appStateViewModel = (AppStateViewModel) objectHolder.n(kotlinCheck, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        this.binding.y(p());
    }
}
