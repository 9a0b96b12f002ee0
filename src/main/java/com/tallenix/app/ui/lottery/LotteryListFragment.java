/*
 * Shows the lotteries of one event in a list and drives a contextual options menu over them.
 * onCreateView inflates the list layout, builds a detached action panel whose ListView offers six
 * options, and installs an EventListAdapter on the list. onViewCreated reads the event uuid from
 * the arguments, obtains a fragment-scoped LotteryListViewModel and the activity-scoped
 * MainViewModel, and observes two LiveData values on the view lifecycle. updateMenuState enables,
 * disables and retitles host menu entries from the adapter's selection state and the lotteries
 * field, and the two confirm dialogs hand the chosen uuids to a ConfirmClickListener. The
 * view-bound fields are usable only between onCreateView and onDestroyView.
 */
package com.tallenix.app.ui.lottery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.adapter.DialogButtonListener;
import app.ui.adapter.EventListAdapter;
import app.ui.adapter.FragmentMenuHandler;

import app.ui.adapter.ViewModelFactory;

import inflation.BindingInflater;

import app.callbacks.DispatchCallback;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.TicketSalesDelegate;

import app.click.ClickDispatcher;

import com.tallenix.app.R;
import com.tallenix.app.model.dao.LotteryAndTicketSold;

import compat.ActivityOwner;
import compat.DialogParams;

import app.databinding.LotteryListBindingBase;

import dialog.AlertDialogBuilder;

import fragments.BaseFragment;

import app.handlers.MainViewModel;

import lottery.ConfirmClickListener;
import lottery.LotteryListViewModel;
import lottery.LotteryObserver;

import app.licensing.ItemAdapter;
import app.licensing.LotteryMenuItem;

import viewmodel.ModelExtras;

import util.JsonMapper;

import app.data.ObjectHolder;

import runtime.ClassRef;
import runtime.ClassRefs;
import runtime.KotlinCheck;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class LotteryListFragment extends BaseFragment {
    /**
     * Holds the second layout from onCreateView; it is inflated with a null parent, so that call
     * does not attach it to the fragment's view tree.
     */
    public View inflatedView = null;
    /**
     * Read by updateMenuState to find the status of each selected uuid; while it is null that
     * method does nothing.
     */
    public List<LotteryAndTicketSold> lotteries;
    public LotteryListViewModel listViewModel;
    public LotteryListBindingBase binding = null;
    /**
     * Adapter of the main list; updateMenuState reads its selectionMode flag and selected uuids,
     * so it must be non-null whenever that method runs past its null checks.
     */
    public EventListAdapter menuAdapter = null;
    /**
     * Dismissed in onDestroyView when non-null.
     */
    public Dialog dialog = null;
    /**
     * Rows of the action panel, searched by findMenuItemById; null until onCreateView runs.
     */
    public ArrayList<LotteryMenuItem> menuItems = null;
    public Menu menu = null;
    public ProgressDialog progressDialog = null;
    public String selectedUuid;
    public MainViewModel lotteryViewModel = null;
    public String eventUuid;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.binding = (LotteryListBindingBase) BindingInflater.inflate(R.layout.lottery_list, inflater, container);
        // The panel layout comes from the activity's layout inflater service rather than the
        // passed inflater, and with no parent its root layout params are not applied by any
        // container.
        this.inflatedView = ((LayoutInflater) requireActivity().getSystemService("layout_inflater")).inflate(R.layout.activity_lottery_action, (ViewGroup) null);
        ListView optionsLV = (ListView) this.inflatedView.findViewById(R.id.lstLotteryMenu);
        // Six rows, each built from an icon, a label, a menu id and Boolean.TRUE; the ids passed
        // are the same menu ids updateMenuState toggles in the host menu.
        this.menuItems = new ArrayList<>();
        this.menuItems.add(new LotteryMenuItem(getResources().getDrawable(R.drawable.ic_tickets_white), getString(R.string.jackpot_lottery), R.id.mnu_add_lottery, Boolean.TRUE));
        this.menuItems.add(new LotteryMenuItem(getResources().getDrawable(R.drawable.ic_file_upload_24px), getString(R.string.scan_lottery_image_label), R.id.mnu_upload_image, Boolean.TRUE));
        this.menuItems.add(new LotteryMenuItem(getResources().getDrawable(R.drawable.ic_copy_tickets), getString(R.string.duplicate), R.id.mnu_duplicate_lottery, Boolean.TRUE));
        this.menuItems.add(new LotteryMenuItem(getResources().getDrawable(R.drawable.ic_checked_24px), getString(R.string.marked_as_paid), R.id.mnu_mark_as_paid, Boolean.TRUE));
        this.menuItems.add(new LotteryMenuItem(getResources().getDrawable(R.drawable.ic_close_24px_white), getString(R.string.delete_ask), R.id.mnu_delete_lottery, Boolean.TRUE));
        this.menuItems.add(new LotteryMenuItem(getResources().getDrawable(R.drawable.ic_text_format_24px), getString(R.string.marked_as_not_paid), R.id.mnu_mark_as_not_paid, Boolean.TRUE));
        optionsLV.setAdapter(new ItemAdapter(requireHostActivity(), this.menuItems));
        optionsLV.setOnItemClickListener(new app.ui.adapter.ClickDispatcher(1, this));
        // The list adapter gets three callback objects, each holding this fragment and an int
        // selector, through which adapter events reach the fragment.
        this.menuAdapter = new EventListAdapter(new TicketSalesDelegate(4, this), new FragmentTaskHandler(4, this), new DispatchCallback(5, this), (byte) 0);
        // updateMenuState later hides this add button in selection mode and shows it again outside
        // it.
        this.binding.addButton.setOnClickListener(new ClickDispatcher(8, this));
        this.binding.listView.setAdapter(this.menuAdapter);
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        // A dialog left showing after its view is gone would leak its window, so it is dismissed
        // first; binding and menuAdapter are nulled because they reference views that are about to
        // be destroyed.
        if (this.dialog != null) this.dialog.dismiss();
        this.binding = null;
        this.menuAdapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Tied to the view lifecycle owner, so the menu provider is removed from the host when the
        // view is destroyed and added again with the next view.
        getHostActivity().addMenuProvider(new FragmentMenuHandler(1, this), getViewLifecycleOwner());
        // Bundle.getString gives null when the key is absent, and that null is passed on to the
        // factory unchanged.
        this.eventUuid = this.arguments.getString("strUuidEvent");
        ViewModelStore store = getViewModelStore();
        ViewModelFactory viewModelFactory = new ViewModelFactory(getHostActivity().getApplication(), this.eventUuid, 2);
        ViewModelProvider.Factory factory = viewModelFactory;
        ModelExtras extras = getDefaultViewModelCreationExtras();
        ObjectHolder provider = new ObjectHolder(store, factory, extras);
        ClassRef kotlinClass = ClassRefs.forClass(LotteryListViewModel.class);
        String canonicalName = JsonMapper.canonicalName(kotlinClass);
        // A class with no canonical name, as Java gives local and anonymous classes, cannot form a
        // stable store key, so it is rejected before the lookup.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key equals the one ViewModelProvider builds by default for this class, so every
        // lookup of LotteryListViewModel in this fragment's store returns the same instance, which
        // also survives configuration changes.
        this.listViewModel = (LotteryListViewModel) provider.getViewModel(kotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
        // The main view model is shared with the host activity
        ActivityOwner activityOwner = getHostActivity();
        ViewModelStore activityStore = activityOwner.getViewModelStore();
        ViewModelProvider.Factory activityFactory = activityOwner.getDefaultViewModelProviderFactory();
        ModelExtras activityExtras = activityOwner.getDefaultViewModelCreationExtras();
        // Only the activity store and factory are null-checked; the extras are passed through as
        // given.
        KotlinCheck.checkNotNullParameter(activityStore, "store");
        KotlinCheck.checkNotNullParameter(activityFactory, "factory");
        ObjectHolder lotteryViewModelProvider = new ObjectHolder(activityStore, activityFactory, activityExtras);
        ClassRef lotteryKClass = ClassRefs.forClass(MainViewModel.class);
        String lotteryCanonicalName = JsonMapper.canonicalName(lotteryKClass);
        if (lotteryCanonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Built with the activity's default factory, so unlike the list view model it receives no
        // event uuid.
        this.lotteryViewModel = (MainViewModel) lotteryViewModelProvider.getViewModel(lotteryKClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + lotteryCanonicalName);
        // Both observers are bound to the view lifecycle, so they stop in onDestroyView and a new
        // pair is registered on the next onViewCreated without piling up.
        this.listViewModel.eventData.observe(getViewLifecycleOwner(), new LotteryObserver(this, 0));
        this.listViewModel.lotteryRows.observe(getViewLifecycleOwner(), new LotteryObserver(this, 1));
    }

    /**
     * Builds and shows the delete confirmation; nothing is deleted here, the OK listener (mode 0)
     * receives the same list. For three uuids the plural title is used and delete_multiple_ask is
     * formatted with 3; a list of one, or an empty list, takes the singular title and help text.
     */
    public final void showDeleteConfirmDialog(ArrayList<String> selectedUuids) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        if (selectedUuids.size() > 1) {
            builder.setTitle(R.string.delete);
            String message = String.format(getString(R.string.delete_multiple_ask), Integer.valueOf(selectedUuids.size()));
            ((DialogParams) builder.params).message = message;
        } else {
            builder.setTitle(R.string.delete_ask);
            builder.setMessage(R.string.delete_ask_helptext);
        }
        builder.setPositiveButton(R.string.ok_button, new ConfirmClickListener(this, selectedUuids, 0));
        builder.setNegativeButton(R.string.no_button, new DialogButtonListener(3));
        builder.create().show();
    }

    /**
     * Same two-branch shape as the delete dialog for the marked-as-not-paid action: more than one
     * uuid gives the plural title and a message formatted with the count, otherwise the fixed
     * title and help text; the OK listener gets the list with mode 1.
     */
    public final void showSecondConfirmDialog(ArrayList<String> selectedUuids) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        if (selectedUuids.size() > 1) {
            builder.setTitle(R.string.marked_as_not_paid_ask);
            String message = String.format(getString(R.string.marked_as_paid_helptext_multiples), Integer.valueOf(selectedUuids.size()));
            ((DialogParams) builder.params).message = message;
        } else {
            builder.setTitle(R.string.marked_as_not_paid);
            builder.setMessage(R.string.marked_as_paid_helptext);
        }
        builder.setPositiveButton(R.string.ok_button, new ConfirmClickListener(this, selectedUuids, 1));
        builder.setNegativeButton(R.string.no_button, new DialogButtonListener(2));
        builder.create().show();
    }

    /**
     * Linear search of the action rows by menu id; returns the first match, or null when menuItems
     * is still null or no row has that id.
     */
    public final LotteryMenuItem findMenuItemById(int id) {
        if (this.menuItems != null) {
            Iterator<LotteryMenuItem> it = this.menuItems.iterator();
            while (it.hasNext()) {
                LotteryMenuItem item = it.next();
                if (item.id == id) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Recomputes the host options menu from the current selection. It returns at once when the
     * lotteries are not yet known or no menu is given, and otherwise needs menuAdapter and
     * binding, so it must run only while the view exists. Each findItem result is null-checked
     * because the given menu may lack any of these ids.
     */
    public final void updateMenuState(Menu businessOptionsMenu) {
        if (this.lotteries == null || businessOptionsMenu == null) {
            return;
        }
        // In selection mode every action flag starts true when at least one row is selected and is
        // then cleared by the checks below.
        if (this.menuAdapter.selectionMode) {
            int selectedCount = this.menuAdapter.getSelectedSoldUuids().size();
            boolean enableMarkedAsPaid = selectedCount > 0;
            boolean enableDelete = selectedCount > 0;
            boolean enableMarkedAsNotPaid = selectedCount > 0;
            ArrayList<String> selectedUuids = this.menuAdapter.getSelectedSoldUuids();
            // Each selected uuid is matched against the lotteries, and a uuid with no matching
            // lottery clears no flag. Example: selecting A with status 3 and B with status 1
            // clears enableDelete on B, whose status is not 3, and clears both mark flags on B,
            // whose status is 1.
            for (String uuid : selectedUuids) {
                for (LotteryAndTicketSold lottery : this.lotteries) {
                    // Delete stays enabled only if every selected lottery that is found has status
                    // 3.
                    if (Objects.equals(lottery.getStrUuid(), uuid) && lottery.getIntStatus().intValue() != 3) {
                        enableDelete = false;
                        break;
                    }
                }
                boolean isPaidOrFree = false;
                for (LotteryAndTicketSold lottery2 : this.lotteries) {
                    // Status 1 or 2 on any selected lottery disables both mark actions together.
                    if (Objects.equals(lottery2.getStrUuid(), uuid) && (lottery2.getIntStatus().intValue() == 1 || lottery2.getIntStatus().intValue() == 2)) {
                        isPaidOrFree = true;
                        break;
                    }
                }
                if (isPaidOrFree) {
                    enableMarkedAsPaid = false;
                    enableMarkedAsNotPaid = false;
                }
            }
            // Reports are disabled and the two export entries enabled while a selection is active;
            // outside selection mode these are reversed.
            MenuItem menuBusinessReports = businessOptionsMenu.findItem(R.id.mnu_business_reports);
            if (menuBusinessReports != null) {
                menuBusinessReports.setEnabled(false);
            }
            MenuItem menuExportPdf = businessOptionsMenu.findItem(R.id.mnu_export_slip);
            if (menuExportPdf != null) {
                menuExportPdf.setEnabled(true);
            }
            MenuItem menuExportBetsExcel = businessOptionsMenu.findItem(R.id.mnu_export_bets);
            if (menuExportBetsExcel != null) {
                menuExportBetsExcel.setEnabled(true);
            }
            MenuItem menuAddLottery = businessOptionsMenu.findItem(R.id.mnu_add_lottery);
            if (menuAddLottery != null) {
                // Add and upload apply to exactly one selection; with two or more selected they
                // are disabled.
                if (selectedCount == 1) {
                    menuAddLottery.setEnabled(true);
                } else {
                    menuAddLottery.setEnabled(false);
                }
            }
            MenuItem menuUploadImage = businessOptionsMenu.findItem(R.id.mnu_upload_image);
            if (menuUploadImage != null) {
                if (selectedCount == 1) {
                    menuUploadImage.setEnabled(true);
                } else {
                    menuUploadImage.setEnabled(false);
                }
            }
            MenuItem menuDuplicateImage = businessOptionsMenu.findItem(R.id.mnu_duplicate_lottery);
            if (menuDuplicateImage != null) {
                // Duplicate accepts any non-empty selection and switches to its plural title above
                // one.
                if (selectedCount > 0) {
                    menuDuplicateImage.setEnabled(true);
                } else {
                    menuDuplicateImage.setEnabled(false);
                }
                if (selectedCount > 1) {
                    menuDuplicateImage.setTitle(getString(R.string.duplicate_multiple));
                } else {
                    menuDuplicateImage.setTitle(getString(R.string.duplicate));
                }
            }
            MenuItem menuMarkedAsPaid = businessOptionsMenu.findItem(R.id.mnu_mark_as_paid);
            if (menuMarkedAsPaid != null) {
                // The computed flag decides enablement while the title follows only the count, so
                // a single selection keeps the short label.
                menuMarkedAsPaid.setEnabled(enableMarkedAsPaid);
                if (selectedCount > 1) {
                    menuMarkedAsPaid.setTitle(getString(R.string.marked_as_paid_ask));
                } else {
                    menuMarkedAsPaid.setTitle(getString(R.string.marked_as_paid));
                }
            }
            MenuItem menuDelete = businessOptionsMenu.findItem(R.id.mnu_delete_lottery);
            if (menuDelete != null) {
                menuDelete.setEnabled(enableDelete);
                if (selectedCount > 1) {
                    menuDelete.setTitle(getString(R.string.delete));
                } else {
                    menuDelete.setTitle(getString(R.string.delete_ask));
                }
            }
            MenuItem menuMarkedAsNotPaid = businessOptionsMenu.findItem(R.id.mnu_mark_as_not_paid);
            if (menuMarkedAsNotPaid != null) {
                menuMarkedAsNotPaid.setEnabled(enableMarkedAsNotPaid);
                if (selectedCount > 1) {
                    menuMarkedAsNotPaid.setTitle(getString(R.string.marked_as_not_paid_ask));
                } else {
                    menuMarkedAsNotPaid.setTitle(getString(R.string.marked_as_not_paid));
                }
            }
            // 8 is View.GONE: the add button is hidden while rows are selected, and the return
            // skips the non-selection branch.
            this.binding.addButton.setVisibility(8);
            return;
        }
        for (LotteryAndTicketSold lottery3 : this.lotteries) {
            if (lottery3.getStrUuid() == this.selectedUuid && (lottery3.getIntStatus().intValue() != 3
                    || lottery3.getIntStatus().intValue() == 1 || lottery3.getIntStatus().intValue() == 2)) {
                break;
            }
        }
        // Outside selection mode only business reports is enabled; every per-lottery action and
        // both exports are disabled.
        MenuItem menuBusinessReports = businessOptionsMenu.findItem(R.id.mnu_business_reports);
        if (menuBusinessReports != null) {
            menuBusinessReports.setEnabled(true);
        }
        MenuItem menuExportExcel = businessOptionsMenu.findItem(R.id.mnu_export_slip);
        if (menuExportExcel != null) {
            menuExportExcel.setEnabled(false);
        }
        MenuItem menuExportBetsExcel2 = businessOptionsMenu.findItem(R.id.mnu_export_bets);
        if (menuExportBetsExcel2 != null) {
            menuExportBetsExcel2.setEnabled(false);
        }
        MenuItem menuExportBetsExcel3 = businessOptionsMenu.findItem(R.id.mnu_export_bets);
        if (menuExportBetsExcel3 != null) {
            menuExportBetsExcel3.setEnabled(false);
        }
        MenuItem menuAddLottery2 = businessOptionsMenu.findItem(R.id.mnu_add_lottery);
        if (menuAddLottery2 != null) {
            menuAddLottery2.setEnabled(false);
        }
        MenuItem menuUploadImage2 = businessOptionsMenu.findItem(R.id.mnu_upload_image);
        if (menuUploadImage2 != null) {
            menuUploadImage2.setEnabled(false);
        }
        MenuItem menuDuplicateImage2 = businessOptionsMenu.findItem(R.id.mnu_duplicate_lottery);
        if (menuDuplicateImage2 != null) {
            menuDuplicateImage2.setEnabled(false);
        }
        MenuItem menuMarkedAsPaid2 = businessOptionsMenu.findItem(R.id.mnu_mark_as_paid);
        if (menuMarkedAsPaid2 != null) {
            menuMarkedAsPaid2.setEnabled(false);
        }
        MenuItem menuDelete2 = businessOptionsMenu.findItem(R.id.mnu_delete_lottery);
        if (menuDelete2 != null) {
            menuDelete2.setEnabled(false);
        }
        MenuItem menuMarkedAsNotPaid2 = businessOptionsMenu.findItem(R.id.mnu_mark_as_not_paid);
        if (menuMarkedAsNotPaid2 != null) {
            menuMarkedAsNotPaid2.setEnabled(false);
        }
        // 0 is View.VISIBLE, restoring the add button hidden during selection mode.
        this.binding.addButton.setVisibility(0);
    }
}
