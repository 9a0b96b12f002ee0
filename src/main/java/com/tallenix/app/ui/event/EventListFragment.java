/*
 * Shows events through a RecyclerView adapter with an add button and a popup list of five actions,
 * and keeps the options-menu actions in step with selection and license state. onCreateView builds
 * the binding, the adapter and the popup. onViewCreated obtains a fragment-scoped AppViewModel and
 * the activity's shared MainViewModel and observes their LiveData against the view lifecycle.
 * updateMenuState enables items by how many events are selected, whether any of them has started
 * lotteries, and the license kind. showDeleteConfirmation asks before a cover or delete action,
 * and onDestroyView detaches observers and releases the binding.
 */
package com.tallenix.app.ui.event;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.model.dao.TblEventEx;
import com.tallenix.app.model.theinterface.ITblEventEx;
import com.tallenix.app.ui.MainActivity;

import compat.ActivityOwner;
import alert.AlertParams;

import androidx.databinding.DataBindingUtil;

import app.callbacks.DispatchCallback;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.TicketSalesDelegate;

import app.click.ClickDispatcher;

import data.ModelProvider;

import app.databinding.LicenseBannerBinding;

import dialog.AlertDialogBuilder;

import app.ui.adapter.AppViewModel;
import app.ui.adapter.DialogButtonListener;
import app.ui.adapter.EventListAdapter;
import app.ui.adapter.EventListConfirmListener;
import app.ui.adapter.FragmentMenuHandler;
import eventui.FragmentObserver;

import fragments.BaseFragment;

import app.handlers.MainViewModel;

import util.JsonMapper;

import kotlinsupport.KClass;
import runtime.KotlinCheck;
import kotlinsupport.Reflection;

import app.licensing.ItemAdapter;
import app.licensing.LotteryMenuItem;

import livedata.LiveTicketData;

import viewmodel.ModelExtras;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EventListFragment extends BaseFragment {

    /**
     * Event rows read by updateMenuState, which does nothing while this is null; that method
     * treats the elements as ITblEventEx in selection mode and as TblEventEx otherwise.
     */
    public List events;
    public AppViewModel viewModel;
    public MainViewModel mainViewModel;
    public EventListAdapter adapter;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public LicenseBannerBinding binding;

    /**
     * Dismissed in onDestroyView when set.
     */
    public Dialog dialog = null;
    // Popup menu items
    public ArrayList itemList = null;
    /**
     * Inflated in onCreateView with no parent; it holds the ListView of popup actions.
     */
    public View popupView = null;

    /**
     * Outside selection mode, updateMenuState looks up this UUID among events to check its started
     * lottery count.
     */
    public String selected_uuid = null;

    public Integer selected_position = 0;

    // Number of events in the list; a trial edition may add one only while it is 0.
    public Integer selectedCount = 0;

    public Menu optionsMenu = null;

    // Current license info, used to enable or disable license dependent actions.
    public TblLicenseInfo theInfo = null;
    /**
     * Removed as a source of viewModel.eventsList in onDestroyView.
     */
    public LiveTicketData lookupHelper = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        binding = (LicenseBannerBinding) DataBindingUtil.inflate(2131558451, inflater, container);

        // The adapter also tracks selection: updateMenuState reads its selectionMode flag and its
        // selected event UUIDs.
        adapter = new EventListAdapter(
                new TicketSalesDelegate(1, EventListFragment.this),
                new FragmentTaskHandler(1, this),
                new DispatchCallback(2, EventListFragment.this));
        binding.mAddButton.setOnClickListener(new ClickDispatcher(1, this));

        binding.mRecyclerView.setAdapter(adapter);

        // The popup layout is inflated with a null parent, so the layout parameters of its root in
        // XML are not applied.
        LayoutInflater inflater_main = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater_main.inflate(2131558463, null);
        ListView listView = (ListView) popupView.findViewById(2131362310);

        // ── Popup menu items ──
        // Each item has a drawable icon, title label, action ID, and enabled state.
        // The enable/disable logic is in updateMenuState().
        itemList = new ArrayList();
        itemList.add(new LotteryMenuItem(getResources().getDrawable(2131230910),
                getString(2132017663),
                2131362094, Boolean.TRUE));
        itemList.add(new LotteryMenuItem(getResources().getDrawable(2131230903),
                getString(2132017384),
                2131362093, Boolean.TRUE));
        itemList.add(new LotteryMenuItem(getResources().getDrawable(2131230898),
                getString(2132017372),
                2131362092, Boolean.TRUE));
        itemList.add(new LotteryMenuItem(getResources().getDrawable(2131230899),
                getString(2132017743),
                2131362095, Boolean.TRUE));
        itemList.add(new LotteryMenuItem(getResources().getDrawable(2131230900),
                getString(2132017349),
                2131362091, Boolean.TRUE));

        ItemAdapter adapter_list = new ItemAdapter(getHostActivity(), itemList);
        listView.setAdapter(adapter_list);

        listView.setOnItemClickListener(new app.ui.adapter.ClickDispatcher(0, EventListFragment.this));
        ((MainActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(2131230932);
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        return binding.root;
    }

    @Override
    public final void onDestroyView() {

        // Observers are removed before binding and adapter are nulled, so no later LiveData
        // delivery reaches a cleared view.
        mainViewModel.eventsPools.removeObservers(getViewLifecycleOwner());
        viewModel.eventsList.removeObservers(getViewLifecycleOwner());
        viewModel.eventsList.removeSource(lookupHelper);
        if (dialog != null) dialog.dismiss();
        binding = null;
        adapter = null;
        // super runs last, after this fragment's references are released.
        super.onDestroyView();
    }

    // ══════════════════════════════════════════════════════════════════════════
    // onViewCreated — wire ViewModel observers and menu provider
    // ══════════════════════════════════════════════════════════════════════════
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Passing the view lifecycle owner ties the menu provider to the view, so it is removed
        // when the view is destroyed.
        requireHostActivity().addMenuProvider(new FragmentMenuHandler(0, this), getViewLifecycleOwner());

        // Fragment-scoped AppViewModel
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ModelExtras extras = getDefaultViewModelCreationExtras();
        KotlinCheck.checkNotNull(factory, "factory");
        // Built on the fragment's own store, so this AppViewModel lives with the fragment and is
        // separate from the activity-scoped model below.
        ModelProvider provider = new ModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getKotlinClass(AppViewModel.class);
        String modelName = JsonMapper.getQualifiedName(modelClass);
        if (modelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (AppViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));

        // Lets LiveData-backed expressions in the binding update while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // ── MainViewModel shared through the activity scope ──
        ActivityOwner hostActivity = requireHostActivity();
        ViewModelStore activityStore = hostActivity.getViewModelStore();
        ViewModelProvider.Factory activityFactory = hostActivity.getDefaultViewModelProviderFactory();
        ModelExtras activityExtras = hostActivity.getDefaultViewModelCreationExtras();
        KotlinCheck.checkNotNull(activityStore, "store");
        KotlinCheck.checkNotNull(activityFactory, "factory");
        // Uses the same activity store and default key as MainActivity.onCreate, so this returns
        // the activity's existing MainViewModel rather than a new one.
        ModelProvider activityProvider = new ModelProvider(activityStore, activityFactory, activityExtras);
        KClass mainModelClass = Reflection.getKotlinClass(MainViewModel.class);
        String mainModelName = JsonMapper.getQualifiedName(mainModelClass);
        if (mainModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        mainViewModel = (MainViewModel) activityProvider.get(mainModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(mainModelName));
        // Each FragmentObserver gets a distinct number from 0 to 2 and is bound to the view
        // lifecycle.
        mainViewModel.eventsPools.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));

        viewModel.eventsList.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
        mainViewModel.licenseLive.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));

    }

    /**
     * Picks the title and message from the action and the count. More than one item uses plural
     * resources with the count formatted into the message; one item, or an empty list, uses the
     * singular ones. Example: delete with 3 items sets title 2132017744 and formats 3 into string
     * 2132017256.
     */
    public final void showDeleteConfirmation(ArrayList selectedLotteries, boolean isCoverAction) {
        // Confirmation dialog for both cover and delete actions
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        AlertParams params = (AlertParams) builder.params;

        if( isCoverAction == true )
        {
            if (selectedLotteries.size() > 1) {
                builder.setTitle(2132017350);

                String desc_event_cover = String.format(getString(2132017244), Integer.valueOf(selectedLotteries.size()));

                // The formatted text is a String rather than a resource id, so it is written
                // straight into the alert parameters.
                params.message = desc_event_cover;
            } else {
                builder.setTitle(2132017349);
                builder.setMessage(2132017243);
            }
        }
        else
        {
            if (selectedLotteries.size() > 1) {
                builder.setTitle(2132017744);

                String desc_event_delete = String.format(getString(2132017256), Integer.valueOf(selectedLotteries.size()));

                params.message = desc_event_delete;
            } else {
                builder.setTitle(2132017743);
                builder.setMessage(2132017255);
            }
        }


        // The positive listener receives the same list and action flag that the dialog was built
        // for.
        builder.setPositiveButton(2132017875, new EventListConfirmListener(this, selectedLotteries, isCoverAction));
        builder.setNegativeButton(2132017668, new DialogButtonListener(0));
        builder.create().show();
    }

    /**
     * A linear scan that returns the first entry whose id matches, or null when itemList is not
     * built yet or no entry has that id.
     */
    public final LotteryMenuItem findListItem(int action)
    {
        // Returns the first menu item with the given action id.
        if( itemList != null)
        {
            for (Object entry : itemList) {
                LotteryMenuItem item = (LotteryMenuItem) entry;
                if (item.id == action) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Does nothing, not even to the add button, when events or menu is null. The branch is chosen
     * by adapter.selectionMode.
     */
    public final void updateMenuState(Menu menu)
    {
        Boolean isSingleSelect = false;
        if(events != null && menu != null) {
            if( adapter.selectionMode ) {

                ArrayList selectedEvents = adapter.getSelectedEventUuids();
                // Starts true when at least one event is selected; the loop below turns it false
                // if any selected event has a started lottery count above 0.
                isSingleSelect = selectedEvents.size() > 0;

                // Events that already have started lotteries can't be covered or deleted.
                for (String entryLoop : (ArrayList<String>) adapter.getSelectedEventUuids())
                {
                    for (ITblEventEx entry : (List<ITblEventEx>) events)
                    {
                        if (Objects.equals(entry.getStrUuid(), entryLoop)) {
                            if (entry.getIntStartedLotteryCount() != null && entry.getIntStartedLotteryCount() > 0) {
                                isSingleSelect = false;

                                // The break leaves only the inner loop; the outer loop goes on,
                                // but nothing sets the flag back to true.
                                break;
                            }
                        }
                    }
                }

                MenuItem menuItem = menu.findItem(2131362096);
                if (menuItem != null) {
                    menuItem.setEnabled(true);
                }

                menuItem = menu.findItem(2131362097);
                if (menuItem != null) {
                    menuItem.setEnabled(true);
                }

                // Enabled only when exactly one event is selected.
                menuItem = menu.findItem(2131362094);
                if (menuItem != null) {
                    if( selectedEvents.size() == 1 )
                        menuItem.setEnabled(true);
                    else
                        menuItem.setEnabled(false);
                }

                menuItem = menu.findItem(2131362093);
                if (menuItem != null) {
                    if( selectedEvents.size() == 1 )
                        menuItem.setEnabled(true);
                    else
                        menuItem.setEnabled(false);
                }

                menuItem = menu.findItem(2131362092);
                if (menuItem != null) {
                    //to clone, must have at least 1 event
                    if( selectedEvents.size() >= 1 ) {
                        // Only allowed when the license is not a trial edition
                        menuItem.setEnabled(theInfo != null && !theInfo.isTrialEdition());
                    }
                    else
                        menuItem.setEnabled(false);

                    if( selectedEvents.size() == 1 )
                        menuItem.setTitle(getString(2132017372));
                    else
                        menuItem.setTitle(getString(2132017373));
                }

                menuItem = menu.findItem(2131362095);
                if (menuItem != null) {

                    // Example: two events are selected and one has a started lottery count of 2.
                    // The flag is false, so this item and the next are disabled, while the item
                    // above stays enabled on a non-trial license and shows the plural title.
                    if( isSingleSelect == false)
                        menuItem.setEnabled(false);
                    else
                        // Only allowed when the license is not a trial edition
                        menuItem.setEnabled(theInfo != null && !theInfo.isTrialEdition());

                    if( selectedEvents.size() == 1 )
                        menuItem.setTitle(getString(2132017743));
                    else
                        menuItem.setTitle(getString(2132017744));
                }

                menuItem = menu.findItem(2131362091);
                if (menuItem != null) {

                    // Unlike the item above, this one has no license check.
                    if( isSingleSelect == false)
                        menuItem.setEnabled(false);
                    else
                        menuItem.setEnabled(true);

                    if( selectedEvents.size() == 1 )
                        menuItem.setTitle(getString(2132017349));
                    else
                        menuItem.setTitle(getString(2132017350));
                }

                // The add button stays hidden for the whole of selection mode.
                binding.mAddButton.setVisibility(View.GONE);
            }
            else
            {
                // Here isSingleSelect begins false and this loop can only keep it false, so the
                // two items that depend on it end disabled, like every other item in this branch.
                for (TblEventEx entry : (List<TblEventEx>) events)
                {
                    if (Objects.equals(entry.getStrUuid(), selected_uuid)) {
                        if( entry.getIntStartedLotteryCount() != null && entry.getIntStartedLotteryCount() > 0 )
                        {
                            isSingleSelect = false;
                            break;
                        }
                    }
                }

                MenuItem menuItem = menu.findItem(2131362096);
                if (menuItem != null) {
                    menuItem.setEnabled(false);
                }

                menuItem = menu.findItem(2131362097);
                if (menuItem != null) {
                    menuItem.setEnabled(false);
                }

                menuItem = menu.findItem(2131362097);
                if (menuItem != null) {
                    menuItem.setEnabled(false);
                }

                menuItem = menu.findItem(2131362094);
                if (menuItem != null) {
                    menuItem.setEnabled(false);
                }

                menuItem = menu.findItem(2131362093);
                if (menuItem != null) {
                    menuItem.setEnabled(false);
                }

                menuItem = menu.findItem(2131362092);
                if (menuItem != null) {
                    menuItem.setEnabled(false);
                }

                menuItem = menu.findItem(2131362095);
                if (menuItem != null) {
                    menuItem.setEnabled(isSingleSelect && theInfo != null && !theInfo.isTrialEdition());
                }

                menuItem = menu.findItem(2131362091);
                if (menuItem != null) {
                    menuItem.setEnabled(isSingleSelect);
                }

                // The add button is only shown for a registered license.
                if (theInfo != null && theInfo.isRegisteredLicense()) {
                    binding.mAddButton.setVisibility(View.VISIBLE);
                } else {
                    binding.mAddButton.setVisibility(View.GONE);
                }
            }
        }
    }
}
