/*
 * Reads the event UUID and the tab position from navigation arguments, hands the UUID to a pager
 * adapter, and links the pager and the tab layout through TabLayoutMediator.
 */
package com.tallenix.app.ui.event;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.callbacks.MultiCallbackAdapter;

import app.databinding.TabsBindingBase;

import eventui.TabsArgsBuilder;
import eventui.TabsPagerAdapter;

import fragments.BaseFragment;

import app.handlers.MessageDispatchHandler;
import com.google.android.material.tabs.TabLayoutMediator;

import lottery.LotteryTabsFragmentArgs;

import java.util.HashMap;

// Shows the event-level tabs in a pager connected to a tab layout.
// A non-zero "tabPosition" argument is selected through a delayed handler message.
public class EventTabsFragment extends BaseFragment {

    public TabsBindingBase binding;

    // Receives the delayed tab selection message.
    public final MessageDispatchHandler handler = new MessageDispatchHandler(this, Looper.myLooper(), 1);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        binding = (TabsBindingBase) DataBindingUtil.inflate(2131558458, inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // ── Read nav arguments ──
        Bundle args = this.arguments;
        TabsArgsBuilder builder = new TabsArgsBuilder();
        args.setClassLoader(TabsArgsBuilder.class.getClassLoader());
        // A missing key falls back to the UUID "-1", while a key that is present with a null value
        // throws.
        boolean containsEvent = args.containsKey("strUuidEvent");
        HashMap values = builder.values;
        if (containsEvent) {
            String string = args.getString("strUuidEvent");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"strUuidEvent\" is marked as non-null but was passed a null value.");
            }
            values.put("strUuidEvent", string);
        } else {
            values.put("strUuidEvent", "-1");
        }
        // A missing tabPosition defaults to 0.
        if (args.containsKey("tabPosition")) {
            values.put("tabPosition", args.getInt("tabPosition"));
        } else {
            values.put("tabPosition", 0);
        }

        String strUuidEvent = builder.build();
        // The position is read again from the same Bundle through LotteryTabsFragmentArgs, not
        // from the builder's values map.
        int tabPosition = LotteryTabsFragmentArgs.fromBundle(this.arguments).getTabPosition();

        TabsPagerAdapter adapter = new TabsPagerAdapter(this);
        adapter.tabKey = strUuidEvent; // Event UUID for the inner fragments

        binding.viewPager.setAdapter(adapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new MultiCallbackAdapter(2, this)).attach();

        if (tabPosition != 0) {
            // Position 0 sends no message, since the pager starts on its first item; any other
            // position is sent 50 ms later as the message's what value, so tabPosition 2 arrives
            // as what 2.
            handler.sendEmptyMessageDelayed(tabPosition, 50L);
        }
    }

    @Override
    public final void onDestroyView() {

        // Released so that the fragment holds no views after its view is destroyed.
        binding = null;

        super.onDestroyView();
    }
}
