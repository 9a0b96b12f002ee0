package com.tallenix.app.ui.event.action;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import event.EventDateViewModel;
import event.EventDuplicateObserver;
import event.ViewModelFactory;

import app.click.ClickDispatcher;

import com.tallenix.app.model.dao.LotteryDuplicateInfo;
import com.tallenix.app.model.dao.TblEventEx;

import d7.c_2;
import d7.k_2;

import databinding.FragmentEventDuplicateBinding;
import databinding.FragmentEventDuplicateBindingImpl;

import app.handlers.MainViewModel;

import java.util.ArrayList;

import k2.j_2;

import tasks.DuplicateEventTask;

import z0.w_2;

/**
 * Clones a list of events one at a time. Progress lives in the fields below, so cloneNextEvent can
 * be called again after each task ends instead of looping.
 */
public class EventDuplicateFragment extends w_2 {
    // Shared model of the caller view, used to send messages.
    public MainViewModel duplicateModel;

    // Duplication model, holding the target date.
    public EventDateViewModel cloneViewModel;

    // Binding of the layout of this view.
    public FragmentEventDuplicateBinding binding;

    // State of the duplication process.
    public Integer currentIndex = 0;
    /**
     * cloneNextEvent reads events and progressDialog without null checks, so both must be set
     * before its first call.
     */
    public ArrayList<TblEventEx> events = null;
    public ArrayList<String> uuidList = null;
    public ProgressDialog progressDialog = null;
    public Integer successCount = 0;
    public Integer failureCount = 0;
    // Lotteries copied so far, summed over the finished events.
    public int duplicatedLotteryCount = 0;

    public EventDuplicateFragment() {
    }

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {
        // Set binding, Mvvm and Lifecycle integration.
        binding = (FragmentEventDuplicateBinding) t0.d_2.a(2131558448, inflater, container);
        binding.setSelected(true);

        return binding.k;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        // Parse the list of UUID to clone.
        uuidList = k.getStringArrayList("strUuidEventList");

        // Initialize the View Model for Duplication, stored on this view.
        ViewModelFactory factory = new ViewModelFactory(R().getApplication(), uuidList);
        ViewModelStore store = e();
        d1.d_2 extras = d();
        x5.e_2 provider = new x5.e_2(store, factory, extras);
        c_2 modelClass = k_2.a(EventDateViewModel.class);
        String className = j_2.z(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same key ViewModelProvider uses by default, so the instance matches a plain
        // get on this fragment's store.
        cloneViewModel = (EventDateViewModel) provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        // Initialize the shared View Model of the activity.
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
        // Scoped to the activity store, so every fragment that obtains MainViewModel this way
        // shares one instance.
        duplicateModel = (MainViewModel) activityProvider.n(sharedClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sharedName));

        // Set data Binding and Observers for user interaction.
        binding.y(p());

        // Bind the view model and request a rebind.
        FragmentEventDuplicateBindingImpl bindingImpl = (FragmentEventDuplicateBindingImpl) binding;
        bindingImpl.mViewModel = cloneViewModel;
        synchronized (bindingImpl) {
            // The dirty bit is set before the rebind request so the next binding pass reads the
            // new view model.
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.i(9);
        bindingImpl.v();
        binding.mButton.setOnClickListener(new ClickDispatcher(4, this));

        // Subscribe to update data on events changed.
        duplicateModel.eventsPools.e(p(), new EventDuplicateObserver(this, 0));
        duplicateModel.pendingPools.e(p(), new EventDuplicateObserver(this, 1));
        new Message();

        // Display number of events
        if(uuidList.size() > 1)
            binding.mButton.setText(n(2132017372));
        else
            binding.mButton.setText(n(2132017372));
    }

    @Override
    public final void B() {
        duplicateModel.eventsPools.k(p());
        // Observers are detached first, then liveEvent is reset to null.
        cloneViewModel.liveEvent.k(p());
        cloneViewModel.liveEvent.n(null);
        binding = null;
        J = true;
    }

    /**
     * Called after each finished event: the bar shows the lotteries copied so far against
     * successCount, then the next event starts.
     */
    public static void updateProgress(EventDuplicateFragment fragment) {
        fragment.progressDialog.setProgress(fragment.duplicatedLotteryCount);
        cloneNextEvent(fragment);
    }

    /***
     * Get next element and send it to clone.
     * @param fragment
     */
    public static void cloneNextEvent(EventDuplicateFragment fragment) {
        Context context = fragment.j();

        // Check if the process is finished
        if(fragment.currentIndex.intValue() >= fragment.events.size()) {
            fragment.progressDialog.dismiss();
            return;
        }

        // Get the current element
        TblEventEx eventEx = fragment.events.get(fragment.currentIndex);

        try {
            j_2.u(fragment.h());
        } catch (Exception e) {
            // Failures here are ignored.
        }

        // Calculate Expiration Date
        LotteryDuplicateInfo info = new LotteryDuplicateInfo();
        info.setTblEventExToClone(eventEx);
        // Expiry is derived from each event's own date. The offset is expiry minus event date,
        // e.g. event at 10:00 and expiry at 12:00 give 7,200,000 ms.
        fragment.cloneViewModel.setExpiry(j_2.d0(eventEx.getDtEventDateUtc(), fragment.cloneViewModel.expiryDate));
        info.setLngOffsetTimeMs(fragment.cloneViewModel.expiryDate.getTime() - eventEx.getDtEventDateUtc().getTime());

        // Hand the event to the shared model, the task continues the process.
        MainViewModel model = fragment.duplicateModel;
        int lotteryCount = info.getTblEventExToClone().intLotteryCount;
        DuplicateEventTask task = new DuplicateEventTask();
        task.fragment = fragment;
        task.context = context;
        task.event = eventEx;
        task.info = info;
        // The task holds the fragment so it can drive the next step. currentIndex is never
        // advanced in this method.
        model.runIfLicensed(lotteryCount, task);
    }
}
