package com.tallenix.app.ui.event.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import event.SelectableAdapter;
import event.ClickHandler;
import event.RestoreListObserver;
import event.EventQueryState;

import app.callbacks.DrawSupport;

import d7.c_2;
import d7.k_2;

import databinding.FragmentEventRestoreBinding;

import analytics.AnalyticsHolder;

import app.handlers.MainViewModel;

import java.util.List;

import k2.j_2;

import z0.w_2;

/**
 * Lists events for restoring. It uses a view model owned by this fragment and the model shared
 * across the activity.
 */
public class ZenroTraListFragment extends w_2 {
    // Binding for using in class.
    public FragmentEventRestoreBinding binding;

    // Adapter used in the list of events
    public SelectableAdapter adapter;

    // Shared model on parent activity.
    public MainViewModel sharedModel;

    // View model for the list of events
    public EventQueryState restoreViewModel;

    // Event lists.
    public List items = null, selectedItems = null;

    public ZenroTraListFragment() {
        // Fragments must have a constructor without parameters
        // for lifecycle management.
    }

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {
        // Set binding, Mvvm and Lifecycle integration.
        binding = (FragmentEventRestoreBinding) t0.d_2.a(2131558453, inflater, container);

        // Create the adapter
        adapter = new SelectableAdapter(new AnalyticsHolder(), new DrawSupport(3, this));

        // Set event handler for the container.
        binding.mContainer.setOnClickListener(new ClickHandler(this));

        // Bind list to recycler view
        binding.recyclerView.setAdapter(adapter);

        return binding.k;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        // Initialize View Model for Restore event.
        ViewModelStore store = e();
        ViewModelProvider.Factory factory = c();
        d1.d_2 extras = d();
        // Uses this fragment's own store and default factory, so the view model survives view
        // recreation while the fragment lives.
        x5.e_2 provider = new x5.e_2(store, factory, extras);
        c_2 modelClass = k_2.a(EventQueryState.class);
        String className = j_2.z(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        restoreViewModel = (EventQueryState) provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        // The lifecycle owner is set before the observers are added, so binding expressions follow
        // the same owner.
        binding.y(p());

        // Initialize shared View Model used to update from parent activity.
        f.k_2 activity = R();
        ViewModelStore activityStore = activity.e();
        ViewModelProvider.Factory activityFactory = activity.c();
        d1.d_2 activityExtras = activity.d();
        x5.e_2 activityProvider = new x5.e_2(activityStore, activityFactory, activityExtras);
        c_2 sharedClass = k_2.a(MainViewModel.class);
        String sharedName = j_2.z(sharedClass);
        if (sharedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        sharedModel = (MainViewModel) activityProvider.n(sharedClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sharedName));

        // Set observers to update the list.
        restoreViewModel.eventsPools.e(p(), new RestoreListObserver(this, 0));
        restoreViewModel.restoreStatus.e(p(), new RestoreListObserver(this, 1));

        // Set adapter selected
        binding.setSelected(adapter.a() == 0);
    }

    @Override
    public final void B() {
        restoreViewModel.eventsPools.k(p());
        binding = null;
        adapter = null;
        J = true;
    }
}
