/*
 * Routes item clicks from several popup menus and dropdowns to the object in target, and kind
 * decides both how target is cast and what the click means. Kinds 0 to 2 treat the clicked row id
 * as a menu id. They dismiss the owning fragment's menu dialog, find the matching menu item, and
 * act only when it exists and is enabled, by opening screens, confirmation dialogs or background
 * tasks. Kind 3 replays the click on a DropdownDialog's own list and closes the dialog. Every
 * other kind fills a DropdownTextView from its popup and passes the click on to that view's
 * listener. target must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.ui.adapter;

import android.view.View;

import androidx.lifecycle.b0_2;

import alert.AlertParams;
import dialog.AlertDialogBuilder;
import jobs.EditionLoadCallback;
import app.task.SubmitTask;

import app.callbacks.TicketSoldRepository;
import com.tallenix.app.db.entity.TblLicenseInfo;
import app.dialog.EventSplitDialog;
import app.lottery.sales.DialogClickHandler;
import app.lottery.sales.LoadTask;
import app.lottery.sales.TicketSalesViewModel;
import app.lottery.sales.TicketTask;
import com.tallenix.app.model.dao.TicketSoldEditionAggr;
import com.tallenix.app.ui.event.EventListFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dropdown.DropdownTextView;
import popup.DropdownDialog;
import popup.DropdownPopup;

/**
 * Item click listener shared by several popup menus and dropdowns; {@code kind} selects the target.
 */
public final class ClickDispatcher implements android.widget.AdapterView.OnItemClickListener {
    /**
     * Picks the branch in onItemClick. It is fixed at construction, so one instance always serves
     * one kind of list.
     */
    public final int kind;
    /**
     * The fragment, dialog or text view that the click acts on. Its required type depends on kind:
     * 0 EventListFragment, 1 LotteryListFragment, 2 LotteryTicketSalesEditFragment, 3
     * DropdownDialog, and any other value DropdownTextView.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                // The row id is narrowed to int and then compared with the menu ids below, so the
                // list must supply those ids as item ids.
                int menuId = (int) id;
                EventListFragment fragment = (EventListFragment) this.target;
                // The menu dialog is dismissed before the lookup, so it closes even when the item
                // turns out to be missing or disabled.
                fragment.dialog.dismiss();
                app.licensing.LotteryMenuItem item = fragment.findListItem(menuId);
                if (item != null) {
                    // A disabled item swallows the click: nothing happens, and the menu is already
                    // closed.
                    if (!item.enabled) {
                        return;
                    }
                    switch (menuId) {
                        // Builds a one-element list from the selected uuid and asks for delete
                        // confirmation. This id passes true and the 2131362095 branch passes
                        // false; otherwise the two branches are identical.
                        case 2131362091: {
                            java.util.ArrayList multi = new java.util.ArrayList();
                            multi.add(fragment.selected_uuid);
                            fragment.showDeleteConfirmation(multi, true);
                            break;
                        }
                        case 2131362092: {
                            TblLicenseInfo item2 = app.util.AppUtils.licenseInfo;
                            // premium is true only when license info exists and isTrialEdition()
                            // returns false. With no license info it is false, so the check below
                            // shows the alert.
                            Boolean premium = item2 == null
                                    ? Boolean.valueOf(false)
                                    : item2.isTrialEdition() ^ true;

                            // Without premium, an alert built from two string resources is shown
                            // and nothing is opened.
                            if (!premium) {
                                util.JsonMapper
                                        .showAlert(
                                                fragment.getString(2132017474),
                                                fragment.getString(2132017469),
                                                1,
                                                fragment.getContext(),
                                                fragment.getActivity(),
                                                null);
                                break;
                            }
                            java.util.ArrayList uuids = new java.util.ArrayList();
                            uuids.add(fragment.selected_uuid);
                            ((com.tallenix.app.ui.MainActivity) fragment.requireActivity())
                                    .openEventsWithIds(
                                            uuids);
                            break;
                        }
                        case 2131362093:
                            ((com.tallenix.app.ui.MainActivity) fragment.requireActivity())
                                    .openEventWithCaller(fragment.selected_uuid, 2131362410);
                            break;
                        case 2131362094:
                            ((com.tallenix.app.ui.MainActivity) fragment.requireActivity())
                                    .openEventTabs(fragment.selected_uuid);
                            break;
                        case 2131362095: {
                            java.util.ArrayList multi = new java.util.ArrayList();
                            multi.add(fragment.selected_uuid);
                            fragment.showDeleteConfirmation(multi, false);
                            break;
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                int menuId = (int) id;
                // Uses the same lookup-then-act pattern as kind 0, applied to the lottery list
                // fragment's menu and its selected lottery uuid.
                com.tallenix.app.ui.lottery.LotteryListFragment lotteryFragment = (com.tallenix.app.ui.lottery.LotteryListFragment) this.target;
                lotteryFragment.dialog.dismiss();
                app.licensing.LotteryMenuItem myItem = lotteryFragment.findMenuItemById(menuId);
                if (myItem != null) {
                    if (!myItem.enabled) {
                        return;
                    }
                    switch (menuId) {
                        case 2131362104: {
                            java.util.ArrayList uuids =
                                    new java.util.ArrayList();
                            uuids.add(lotteryFragment.selectedUuid);
                            lotteryFragment.showDeleteConfirmDialog(uuids);
                            break;
                        }
                        case 2131362106: {
                            java.util.ArrayList uuids =
                                    new java.util.ArrayList();
                            uuids.add(lotteryFragment.selectedUuid);
                            lotteryFragment.showSecondConfirmDialog(uuids);
                            break;
                        }
                        case 2131362107: {
                            TblLicenseInfo lottoInfo = app.util.AppUtils.licenseInfo;
                            // Same premium check as in kind 0: missing license info or a trial
                            // edition blocks the opening and shows the alert instead.
                            Boolean premium = lottoInfo == null
                                    ? Boolean.valueOf(false)
                                    : lottoInfo.isTrialEdition() ^ true;

                            if (!premium) {
                                util.JsonMapper
                                        .showAlert(
                                                lotteryFragment.getString(2132017474),
                                                lotteryFragment.getString(2132017469),
                                                1,
                                                lotteryFragment.getContext(),
                                                lotteryFragment.getActivity(),
                                                null);
                                break;
                            }
                            java.util.ArrayList uuids =
                                    new java.util.ArrayList();
                            uuids.add(lotteryFragment.selectedUuid);
                            ((com.tallenix.app.ui.MainActivity) lotteryFragment.requireActivity())
                                    .openLotteriesForEvent(
                                            uuids, lotteryFragment.eventUuid);
                            break;
                        }
                        case 2131362109: {
                            java.util.ArrayList uuids =
                                    new java.util.ArrayList();
                            uuids.add(lotteryFragment.selectedUuid);
                            String eventId = lotteryFragment.eventUuid;
                            // A TicketSoldRepository of kind 4 that wraps the fragment becomes the
                            // move dialog's listener. The dialog also gets the view model, the
                            // event id and the one selected uuid.
                            TicketSoldRepository listener =
                                    new TicketSoldRepository(4, lotteryFragment);
                            EventSplitDialog moveDialog
                                    = new EventSplitDialog(lotteryFragment.lotteryViewModel, eventId, uuids, listener);
                            // The dialog is shown on getFragmentManager() under the tag
                            // LotteryMoveDlgFragment, so the fragment manager can find it later by
                            // that tag.
                            moveDialog.show(lotteryFragment.getFragmentManager(),
                                    "LotteryMoveDlgFragment");
                            break;
                        }
                        // Both remaining ids open the lottery tab for the selected lottery and
                        // event. They differ only in the middle argument, 0 here and 2 below.
                        case 2131362110:
                            ((com.tallenix.app.ui.MainActivity) lotteryFragment.requireActivity())
                                    .openLotteryTab(lotteryFragment.selectedUuid, 0, lotteryFragment.eventUuid);
                            break;
                        case 2131362112:
                            ((com.tallenix.app.ui.MainActivity) lotteryFragment.requireActivity())
                                    .openLotteryTab(lotteryFragment.selectedUuid, 2, lotteryFragment.eventUuid);
                            break;
                    }
                    return;
                }
                return;
            }
            case 2: {
                int menuId = (int) id;
                com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment salesFragment = (com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment) this.target;
                salesFragment.menuDialog.dismiss();
                // This menu has no lookup helper, so actionItems is scanned in order for the first
                // item whose id equals menuId. A null list or no match leaves obj null, and the
                // click is then ignored. Example: with items of ids 100000 and 100003 and menuId
                // 100003, the loop stops on the second item.
                java.util.ArrayList mySalesItems = salesFragment.actionItems;
                Object obj = null;
                if (mySalesItems != null) {
                    java.util.Iterator iterator = mySalesItems.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((app.licensing.LotteryMenuItem) next).id == menuId) {
                            obj = next;
                            break;
                        }
                    }
                }
                app.licensing.LotteryMenuItem item3 = (app.licensing.LotteryMenuItem) obj;
                if (item3 != null) {
                    if (!item3.enabled) {
                        return;
                    }
                    switch (menuId) {
                        // Edit needs a license first, then a selected position inside the
                        // ticketSales list. A null list, or a position such as -1 or one equal to
                        // the list size, makes the click do nothing.
                        case 100000: {
                            int editPosition = salesFragment.selectedPosition;
                            if (!app.util.AppUtils.isLicensed()) {
                                util.JsonMapper
                                        .showAlert(
                                                salesFragment.getString(2132017474),
                                                salesFragment.getString(2132017469),
                                                1,
                                                salesFragment.getContext(),
                                                salesFragment.getActivity(),
                                                null);
                                break;
                            } else if (salesFragment.salesViewModel.ticketSales.d() == null
                                    || editPosition >= ((java.util.List) salesFragment.salesViewModel.ticketSales.d()).size()
                                    || editPosition < 0) {
                                break;
                            } else {
                                Object[] argsArray = new Object[1];
                                TicketSoldEditionAggr editionAggr =
                                        (TicketSoldEditionAggr) ((java.util.List) salesFragment.salesViewModel.ticketSales.d())
                                                .get(editPosition);
                                // The message formats one string resource with the row's partial
                                // tickets group ref id. The positive button hands the position and
                                // action 0 to DialogClickHandler, and the negative button uses
                                // DialogButtonListener with action 12.
                                AlertDialogBuilder editBuilder = new AlertDialogBuilder(salesFragment.getContext());
                                editBuilder.setTitle(2132017859);
                                argsArray[0] = editionAggr.getStrPartialTicketsGrpRefId();
                                ((AlertParams) editBuilder.params).message =
                                        String.format(salesFragment.getString(2132017259), argsArray);
                                editBuilder.setPositiveButton(2132017875,
                                        new DialogClickHandler(editPosition, 0,
                                                salesFragment));
                                editBuilder.setNegativeButton(
                                        2132017668,
                                        new DialogButtonListener(12));
                                editBuilder.create().show();
                                break;
                            }
                        }
                        // Remove runs the same checks and builds the same dialog as edit. It
                        // differs in the message resource, in passing action 1 to
                        // DialogClickHandler, and in using DialogButtonListener with action 13.
                        case 100001: {
                            int removePosition = salesFragment.selectedPosition;
                            if (!app.util.AppUtils.isLicensed()) {
                                util.JsonMapper
                                        .showAlert(
                                                salesFragment.getString(2132017474),
                                                salesFragment.getString(2132017469),
                                                1,
                                                salesFragment.getContext(),
                                                salesFragment.getActivity(),
                                                null);
                                break;
                            } else if (salesFragment.salesViewModel.ticketSales.d() == null
                                    || removePosition >= ((java.util.List) salesFragment.salesViewModel.ticketSales.d()).size()
                                    || removePosition < 0) {
                                break;
                            } else {
                                Object[] argsArray = new Object[1];
                                TicketSoldEditionAggr editionAggr =
                                        (TicketSoldEditionAggr) ((java.util.List) salesFragment.salesViewModel.ticketSales.d())
                                                .get(removePosition);
                                AlertDialogBuilder removeBuilder = new AlertDialogBuilder(salesFragment.getContext());
                                removeBuilder.setTitle(2132017859);
                                argsArray[0] = editionAggr.getStrPartialTicketsGrpRefId();
                                ((AlertParams) removeBuilder.params).message =
                                        String.format(salesFragment.getString(2132017254), argsArray);
                                removeBuilder.setPositiveButton(2132017875,
                                        new DialogClickHandler(removePosition, 1,
                                                salesFragment));
                                removeBuilder.setNegativeButton(
                                        2132017668,
                                        new DialogButtonListener(13));
                                removeBuilder.create().show();
                                break;
                            }
                        }
                        case 100002: {
                            TicketSalesViewModel viewModel = salesFragment.salesViewModel;
                            // selectedPosition is passed on here with no range check in this
                            // method.
                            int selected = salesFragment.selectedPosition;
                            // Each click gets a fresh single-thread executor. Calling shutdown
                            // right after submit still lets the queued TicketTask run, accepts no
                            // further work, and lets the thread end when the task is done.
                            ExecutorService ticketExecutor = Executors.newSingleThreadExecutor();
                            ticketExecutor.submit(new TicketTask(viewModel, selected, 0));
                            ticketExecutor.shutdown();
                            break;
                        }
                        case 100003: {
                            TicketSalesViewModel viewModel = salesFragment.salesViewModel;
                            int selected = salesFragment.selectedPosition;
                            b0_2 ticketSales = viewModel.ticketSales;
                            // Goes on only for a non-null list, an index inside it and a non-null
                            // row; otherwise the click does nothing.
                            if (ticketSales.d() != null && selected >= 0
                                    && selected < ((java.util.List) ticketSales.d()).size()
                                    && ((java.util.List) ticketSales.d()).get(selected) != null) {
                                TicketSoldEditionAggr aggr = (TicketSoldEditionAggr) ((java.util.List) ticketSales.d()).get(selected);
                                if (aggr == null) {
                                    break;
                                }
                                // selectedIndex is set before the load is submitted, so it is
                                // already in place when the task runs.
                                viewModel.selectedIndex = selected;
                                String strUuid = viewModel.lottery.getStrUuid();
                                String strTicketsGrpRefId = aggr.getStrTicketsGrpRefId();
                                // The callback gets the view model, the row and its index.
                                // SubmitTask gets the lottery uuid and the row's tickets group ref
                                // id, with 1 as its last argument.
                                EditionLoadCallback callback = new EditionLoadCallback(viewModel, aggr, selected);
                                // Uses the same one-task executor pattern as 100002: submit, then
                                // shutdown so the thread ends after the load.
                                ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
                                loadExecutor.submit(new SubmitTask(viewModel, strUuid, strTicketsGrpRefId, callback, 1));
                                loadExecutor.shutdown();
                            }
                            break;
                        }
                        case 100004: {
                            TicketSalesViewModel viewModel = salesFragment.salesViewModel;
                            int selected = salesFragment.selectedPosition;
                            // Unlike 100002 and 100003, these two run on the view model's own
                            // executor rather than a new one. They differ only in the third
                            // LoadTask argument, false here and true for 100005.
                            viewModel.executor.execute(new LoadTask(viewModel, selected, false, false));
                            break;
                        }
                        case 100005: {
                            TicketSalesViewModel viewModel = salesFragment.salesViewModel;
                            int selected = salesFragment.selectedPosition;
                            viewModel.executor.execute(new LoadTask(viewModel, selected, true, false));
                            break;
                        }
                    }
                    return;
                }
                return;
            }
            case 3: {
                // Kind 3 replays the click on the dialog's listView, so listView's own listener
                // does the actual work.
                DropdownDialog dropdown = (DropdownDialog) this.target;
                android.widget.AdapterView adapter = dropdown.listView;
                // The selection is set first, so the list's selected position matches the clicked
                // row before any listener runs.
                adapter.setSelection(position);
                // performItemClick is called only when listView has a listener. It passes the
                // dialog adapter's id for the row, not the incoming id.
                if (adapter.getOnItemClickListener() != null) {
                    adapter.performItemClick(view, position, dropdown.adapter.getItemId(position));
                }
                // The dialog is dismissed in both cases, after the listener has run.
                dropdown.dismiss();
                return;
            }
            default: {
                // Default kind: a click in the DropdownTextView's popup becomes the view's text
                // and is then reported to the view's own item listener.
                DropdownTextView textView = (DropdownTextView) this.target;
                DropdownPopup adapterObj = textView.popup;
                // For a real row (position >= 0) the item comes from the text view's adapter. A
                // negative position falls back to the popup list's selected item, or to null when
                // the popup window is not showing.
                textView.setText(DropdownTextView.convertSelection(textView, position < 0 ? (!adapterObj.window.isShowing() ? null
                                : adapterObj.listView.getSelectedItem())
                                : textView.getAdapter().getItem(position)),
                        false);
                android.widget.AdapterView.OnItemClickListener listener2 = textView.getOnItemClickListener();
                if (listener2 != null) {
                    // Without a clicked row, report the popup's current selection instead
                    if (view == null || position < 0) {
                        // With the popup hidden, the replacements are null, -1 and Long.MIN_VALUE,
                        // so the listener still runs but with no row. Example: a call with
                        // position -1 while the popup has row 3 selected is reported as position
                        // 3, with that row's view and id.
                        View view2 = !adapterObj.window.isShowing() ? null
                                : adapterObj.listView.getSelectedView();
                        int selectedPosition = !adapterObj.window.isShowing() ? -1
                                : adapterObj.listView.getSelectedItemPosition();
                        long itemId = !adapterObj.window.isShowing() ? Long.MIN_VALUE
                                : adapterObj.listView.getSelectedItemId();
                        view = view2;
                        position = selectedPosition;
                        id = itemId;
                    }
                    // The listener receives the popup's listView as the parent, not the incoming
                    // parent.
                    listener2.onItemClick(adapterObj.listView, view, position, id);
                }
                // The popup is dismissed after the text and listener steps, whether or not a
                // listener exists.
                adapterObj.dismiss();
                return;
            }
        }
    }
}
