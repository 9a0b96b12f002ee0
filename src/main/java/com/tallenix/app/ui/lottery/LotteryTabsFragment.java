/*
 * Hosts a tab pager for one lottery: onViewCreated reads the lottery uuid, event uuid and starting
 * tab from the navigation arguments, hands both uuids to a LotteryTabsAdapter, and links the tab
 * strip to the pager through TabLayoutMediator. A non-zero starting tab is posted to a handler on
 * the looper current at construction rather than applied directly, and onDestroyView clears that
 * handler's queue along with the binding.
 */
package com.tallenix.app.ui.lottery;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import inflation.BindingInflater;

import app.callbacks.ActionAdapter;

import com.tallenix.app.R;

import app.databinding.TabPagerBinding;

import fragments.BaseFragment;

import app.handlers.MessageDispatchHandler;
import com.google.android.material.tabs.TabLayoutMediator;

import lottery.LotteryTabsAdapter;
import lottery.LotteryTabsFragmentArgs;

public class LotteryTabsFragment extends BaseFragment {
    public final MessageDispatchHandler handler = new MessageDispatchHandler(this, Looper.myLooper(), 4);
    public TabPagerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.binding = (TabPagerBinding) BindingInflater.inflate(R.layout.tab_pager, inflater, container);
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        this.binding = null;
        // Passing null removes every pending message, so a queued tab switch cannot run against
        // the cleared binding.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String strUuidLottery = LotteryTabsFragmentArgs.fromBundle(this.arguments).getStrUuidLottery();
        String strUuidEvent = LotteryTabsFragmentArgs.fromBundle(this.arguments).getStrUuidEvent();
        int pageIndex = LotteryTabsFragmentArgs.fromBundle(this.arguments).getTabPosition();
        LotteryTabsAdapter adapter = new LotteryTabsAdapter(this);
        adapter.lotteryUuid = strUuidLottery;
        adapter.eventUuid = strUuidEvent;
        this.binding.viewPager.setAdapter(adapter);
        TabPagerBinding tabPagerBinding = this.binding;
        new TabLayoutMediator(tabPagerBinding.tabLayout, tabPagerBinding.viewPager, new ActionAdapter(5, this)).attach();
        // Switch to the requested tab once the pager is ready
        if (pageIndex != 0) {
            // The message's what field carries the tab index; index 0 is the pager's starting
            // page, so no message is sent for it.
            this.handler.sendEmptyMessage(pageIndex);
        }
    }
}
