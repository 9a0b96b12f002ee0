/*
 * Shows the status of one lottery and offers menu actions that depend on it. A inflates the
 * layout, reads the lottery and event ids from the argument bundle and gives the summary list its
 * adapter. M needs those ids, so it must run after A: it builds a LotteryStatusViewModel from them
 * and fetches a MainViewModel through the store, factory and extras from R(). It then attaches the
 * first view model to the binding, wires five click listeners and observes seven LiveData streams.
 * updateMenuState enables or hides menu items from the cached lottery status, and B closes the
 * dialog, releases the binding and drops queued handler messages.
 */
package com.tallenix.app.ui.lottery.status;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.FragmentMenuHandler;
import app.ui.adapter.SummaryListAdapter;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.tallenix.app.db.entity.TblLottery;

import ticket.DrawViewModelFactory;

import d7.c_2;
import d7.k_2;

import app.databinding.DetailBindingBase;
import app.databinding.LotteryStatusFragmentBinding;

import e.b_2;

import app.handlers.DelegatingCallback;
import app.handlers.MainViewModel;
import app.handlers.MessageDispatchHandler;

import app.ui.lotterystatus.CounterObserver;
import app.ui.lotterystatus.LotteryStatusClickListener;
import app.ui.lotterystatus.LotteryStatusListObserver;
import app.ui.lotterystatus.LotteryStatusObserver;
import app.ui.lotterystatus.LotteryStatusViewModel;

import app.receipt.ReceiptHelper;

import t0.d_2;

import x5.e_2;

import z0.p_2;
import z0.w_2;

public class LotteryStatusFragment extends w_2 {
    public DetailBindingBase binding;
    public String eventUuid;
    /**
     * Starts null and is reset to null by dismissDialog, so it refers to a dialog only while one
     * is held open.
     */
    public f.h_2 dialog;
    public MainViewModel mainViewModel;
    public SummaryListAdapter adapter;
    public String lotteryUuid;
    public LotteryStatusViewModel lotteryStatusViewModel;
    public Menu menu = null;
    /**
     * Starts null; updateMenuState returns without touching the menu until this is set.
     */
    public TblLottery lottery = null;
    /**
     * Bound to the main looper; every callback still queued on it is removed in B.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final p_2 activityLauncher = P(new b_2(0), new DelegatingCallback(3, this));
    public final MessageDispatchHandler refreshHandler = new MessageDispatchHandler(this, Looper.getMainLooper(), 14);

    /**
     * Closes the held dialog if it is showing, swallowing any exception from isShowing or dismiss
     * so teardown is never interrupted by it.
     */
    public final void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    this.dialog.dismiss();
                }
            } catch (Exception e) {
            }
            // Cleared even when dismiss threw, so a second call does nothing.
            this.dialog = null;
        }
    }

    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The binding is kept until B sets it to null; bindClickListeners and M dereference it, so
        // neither may run after B.
        this.binding = (DetailBindingBase) d_2.a(2131558479, layoutInflater, viewGroup);
        Bundle bundle = this.k;
        // Either id is null when the bundle lacks its key; both are handed on without a check to
        // the view model factory in M.
        this.lotteryUuid = bundle.getString("strUuidLottery");
        this.eventUuid = bundle.getString("strUuidEvent");
        this.adapter = new SummaryListAdapter(3);
        this.binding.summaryList.setAdapter(this.adapter);
        // Listeners are attached here and again in M; setOnClickListener replaces the earlier
        // listener, so each view ends with exactly one.
        bindClickListeners();
        return this.binding.k;
    }

    @Override
    public final void B() {
        // Teardown closes any dialog first, then releases the binding and clears every pending
        // message on both handlers so none is delivered after this point.
        dismissDialog();
        this.binding = null;
        this.mainHandler.removeCallbacksAndMessages(null);
        this.refreshHandler.removeCallbacksAndMessages(null);
        this.J = true;
    }

    @Override
    public final void M(View view, Bundle bundle) {
        ((compat.ActivityOwner) R()).addMenuProvider(new FragmentMenuHandler(8, this), p());
        // Takes the lottery and event ids stored by A, which is why A must have run before this.
        DrawViewModelFactory viewModelFactory = new DrawViewModelFactory(R().getApplication(), this.lotteryUuid, this.eventUuid, 2);
        e_2 objectHolder = new e_2(e(), viewModelFactory, d());
        c_2 kotlinCheck = k_2.a(LotteryStatusViewModel.class);
        String canonicalName = k2.j_2.z(kotlinCheck);
        // A null result stops setup with IllegalArgumentException before any view model is
        // fetched.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key joins the default-key prefix with the canonical name of LotteryStatusViewModel.
        this.lotteryStatusViewModel = (LotteryStatusViewModel) objectHolder.n(kotlinCheck, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        // MainViewModel is looked up through the store, factory and extras from R() rather than
        // from e() and d(), which served the view model above.
        f.k_2 R = R();
        ViewModelStore store = R.e();
        ViewModelProvider.Factory providerFactory = R.c();
        d1.d_2 extras = R.d();
        d7.e_2.e(store, "store");
        d7.e_2.e(providerFactory, "factory");
        e_2 objectHolder2 = new e_2(store, providerFactory, extras);
        c_2 kotlinCheck2 = k_2.a(MainViewModel.class);
        String canonicalName2 = k2.j_2.z(kotlinCheck2);
        if (canonicalName2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.mainViewModel = (MainViewModel) objectHolder2.n(kotlinCheck2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName2));
        this.binding.y(p());
        // attach the view model to the binding and schedule a rebind
        LotteryStatusFragmentBinding bindingImpl = (LotteryStatusFragmentBinding) this.binding;
        bindingImpl.viewModel = this.lotteryStatusViewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.i(32);
        bindingImpl.v();
        this.binding.setEditable(true);
        // Publishes this lottery id on the static ReceiptHelper.firstInstance, where other code
        // reading that instance can see it.
        ReceiptHelper.firstInstance.secondary = this.lotteryUuid;
        bindClickListeners();
        // Observers are registered last, after the binding and listeners are in place; each
        // LotteryStatusObserver and LotteryStatusListObserver gets this fragment and a distinct
        // index.
        this.lotteryStatusViewModel.messageLiveData.e(p(), new LotteryStatusObserver(this, 0));
        this.lotteryStatusViewModel.eventLiveData.e(p(), new LotteryStatusObserver(this, 1));
        this.lotteryStatusViewModel.lotteryLiveData.e(p(), new LotteryStatusObserver(this, 2));
        this.lotteryStatusViewModel.consumedTimeLiveData.e(p(), new CounterObserver());
        this.lotteryStatusViewModel.soldSumLiveData.e(p(), new LotteryStatusListObserver(this, 0));
        this.lotteryStatusViewModel.ticketsLiveData.e(p(), new LotteryStatusListObserver(this, 1));
        this.lotteryStatusViewModel.stateLiveData.e(p(), new LotteryStatusObserver(this, 3));
    }

    public final void bindClickListeners() {
        this.binding.actionView.setOnClickListener(new LotteryStatusClickListener(this, 2));
        this.binding.optionView.setOnClickListener(new LotteryStatusClickListener(this, 3));
        this.binding.entryView.setOnClickListener(new LotteryStatusClickListener(this, 4));
        this.binding.menuView.setOnClickListener(new LotteryStatusClickListener(this, 0));
        this.binding.linkView.setOnClickListener(new LotteryStatusClickListener(this, 1));
    }

    /**
     * Returns without change unless the lottery and menu are set and all seven item ids are found.
     * It then enables every item and shows the third and fourth before the status branch below
     * narrows them.
     */
    public static void updateMenuState(LotteryStatusFragment lotteryStatusFragment, Menu menu) {
        if (lotteryStatusFragment.lottery == null || menu == null) {
            return;
        }
        MenuItem findItem = menu.findItem(2131362324);
        if (findItem != null) {
            MenuItem findItem2 = menu.findItem(2131362325);
            if (findItem2 != null) {
                MenuItem findItem3 = menu.findItem(2131362330);
                if (findItem3 != null) {
                    MenuItem findItem4 = menu.findItem(2131362331);
                    if (findItem4 != null) {
                        MenuItem findItem5 = menu.findItem(2131362329);
                        if (findItem5 != null) {
                            MenuItem findItem6 = menu.findItem(2131362323);
                            if (findItem6 != null) {
                                MenuItem findItem7 = menu.findItem(2131362326);
                                if (findItem7 != null) {
                                    findItem.setEnabled(true);
                                    findItem2.setEnabled(true);
                                    findItem3.setVisible(true);
                                    findItem4.setVisible(true);
                                    findItem5.setEnabled(true);
                                    findItem6.setEnabled(true);
                                    findItem7.setEnabled(true);
                                    // Status 0, 3 and 4 disable the first item and hide the
                                    // second; 1 and 2 hide the third and fourth and disable the
                                    // fifth to seventh items. Example: status 3 leaves the third
                                    // item visible, shows the fourth and disables only the first.
                                    int i = lotteryStatusFragment.lottery.getIntStatus();
                                    if (i != 0) {
                                        if (i != 1 && i != 2) {
                                            if (i != 3) {
                                                if (i == 4) {
                                                    // Status 4 makes exactly the same changes as status
                                                    // 0 below.
                                                    findItem.setEnabled(false);
                                                    findItem2.setVisible(false);
                                                    findItem3.setVisible(false);
                                                    findItem4.setVisible(false);
                                                    findItem6.setEnabled(false);
                                                    return;
                                                }
                                                // Any status outside 0 to 4 keeps every item enabled
                                                // and the third and fourth visible.
                                                return;
                                            }
                                            findItem.setEnabled(false);
                                            findItem2.setVisible(false);
                                            findItem4.setVisible(true);
                                            return;
                                        }
                                        findItem3.setVisible(false);
                                        findItem4.setVisible(false);
                                        // The reset above only enables the second item and never
                                        // makes it visible, so once status 0, 3 or 4 has hidden
                                        // it, only this branch shows it again.
                                        findItem2.setVisible(true);
                                        findItem5.setEnabled(false);
                                        findItem6.setEnabled(false);
                                        findItem7.setEnabled(false);
                                        return;
                                    }
                                    findItem.setEnabled(false);
                                    findItem2.setVisible(false);
                                    findItem3.setVisible(false);
                                    findItem4.setVisible(false);
                                    findItem6.setEnabled(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
