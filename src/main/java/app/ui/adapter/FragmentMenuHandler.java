/*
 * Routes options-menu work for eight kinds of fragment through one class, picking the behaviour
 * from an integer type code: 0 is the event list, 1 the lottery list, 2 to 5 the edition screens,
 * 6 and 7 the ticket-sales screens, and any other code the lottery status screen. Method c
 * inflates the menu for that fragment and, for the event list, the lottery list and the status
 * screen, stores the Menu on the fragment. Method a then handles a selected item by its id. It
 * reads and changes the fragment's selection state, opens screens through MainActivity, or shows
 * confirmation dialogs, and returns whether it handled the item. The list branches of a pass the
 * Menu that c stored back to updateMenuState, so c must have run first for those refreshes to
 * reach the live menu.
 */
package app.ui.adapter;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;

import app.callbacks.DrawSupport;
import app.callbacks.TicketSoldRepository;
import com.tallenix.app.db.entity.TblLicenseInfo;
import app.dialog.EventSplitDialog;
import app.lottery.sales.LoadTask;
import app.lottery.sales.TicketSalesViewModel;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.event.EventListFragment;
import com.tallenix.app.ui.lottery.LotteryListFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;
import app.ui.lotterystatus.LotteryStatusDialogListener;

import java.util.ArrayList;

import b5.c_2;
import app.util.AppUtils;
import dialogs.SaveChangesListener;
import androidx.appcompat.view.menu.MenuBuilder;
import lottery.LotteryItemHolder;
import util.JsonMapper;
import z0.w_2;

/**
 * One instance serves one fragment. The code in fragmentType must match the fragment's class,
 * because every branch casts fragment to the class for its code, and a mismatch throws
 * ClassCastException on the first call.
 */
public final class FragmentMenuHandler implements k0.p_2 {
    /**
     * Selects the branch in both methods. Codes 0 to 7 have their own branches, and any other
     * value, negative ones included, goes to the LotteryStatusFragment branch.
     */
    public final int fragmentType;
    /**
     * Kept as w_2 and cast to the concrete fragment class on each call, never in the constructor.
     */
    public final w_2 fragment;

    public FragmentMenuHandler(int fragmentType, w_2 fragment) {
        this.fragmentType = fragmentType;
        this.fragment = fragment;
    }

    /**
     * Returns true for every recognised item id. It returns false for an unknown id, and also for
     * the home item when the screen has nothing unsaved, so that press is reported as unhandled.
     * Only one inner branch runs per call, and each ends in a return.
     */
    @Override
    public final boolean a(MenuItem menuItem) {
        // Shared counter for the two select-all loops. It can start at 0 here because only one of
        // them runs in a call.
        int index = 0;
        // Never reassigned; every handled path returns this value.
        boolean handled = true;
        switch (fragmentType) {
            case 0 -> {
                EventListFragment eventList = (EventListFragment) fragment;
                switch (menuItem.getItemId()) {
                    case 2131362090:
                        // Flips selection mode. For example, false becomes true and the next press
                        // sets it back to false. The adapter's d() runs only when a holder was
                        // last stored, but the menu state is refreshed in both cases.
                        EventListAdapter toggleAdapter = eventList.adapter;
                        toggleAdapter.selectionMode = !toggleAdapter.selectionMode;
                        RowHolder holder = (RowHolder) toggleAdapter.lastHolder;
                        if (holder != null) {
                            // fails fast when the holder has no binding
                            holder.binding.getClass();
                            toggleAdapter.d();
                        }
                        eventList.updateMenuState(eventList.optionsMenu);
                        return handled;
                    case 2131362096:
                        EventListAdapter selectAllAdapter = eventList.adapter;
                        // Puts true for every position from 0 to size minus 1; with three items
                        // that is 0, 1 and 2. With an empty list nothing is put, but d() and the
                        // menu refresh still run.
                        while (index < selectAllAdapter.items.size()) {
                            selectAllAdapter.selectedPositions.put(index, true);
                            ++index;
                        }
                        selectAllAdapter.d();
                        eventList.updateMenuState(eventList.optionsMenu);
                        return handled;
                    case 2131362097:
                        EventListAdapter deselectAdapter = eventList.adapter;

                        // Mirrors select-all but stores false for each position instead of
                        // removing keys, so every position keeps an explicit entry.
                        for (int position = 0; position < deselectAdapter.items.size(); ++position) {
                            deselectAdapter.selectedPositions.put(position, false);
                        }

                        deselectAdapter.d();
                        eventList.updateMenuState(eventList.optionsMenu);
                        return handled;
                    case 2131362091:
                        // Shows the delete confirmation only when something is selected; with no
                        // selection the item is still reported as handled. The case for id
                        // 2131362095 below does the same but passes false as the second argument.
                        ArrayList list0 = eventList.adapter.getSelectedEventUuids();
                        if (list0.size() > 0) {
                            eventList.showDeleteConfirmation(list0, true);
                        }
                        return handled;
                    case 2131362092:
                        // only full (non-trial) licenses may use this action
                        TblLicenseInfo licenseInfo = AppUtils.licenseInfo;
                        // Starting at false means that null license info is treated like a trial.
                        // Traced: licenseInfo null leaves bool false and shows the message dialog;
                        // isTrialEdition false sets bool true and opens the events; isTrialEdition
                        // true sets bool false and shows the dialog.
                        Boolean bool = false;
                        if (licenseInfo != null) {
                            bool = licenseInfo.isTrialEdition();
                            if (bool) {
                                bool = false;
                            } else {
                                bool = true;
                            }
                        }

                        if (bool) {
                            // Unlike the neighbouring cases, this passes the whole selection list
                            // with no size check, so an empty list still reaches
                            // openEventsWithIds.
                            ArrayList list = eventList.adapter.getSelectedEventUuids();
                            MainActivity mainActivity = (MainActivity) eventList.R();

                            mainActivity.openEventsWithIds(list);
                        } else {
                            String title = eventList.n(2132017474);
                            String message = eventList.n(2132017469);
                            JsonMapper.showMessageDialog(title, message, 1, eventList.j(), eventList.h(), null);
                        }

                        return handled;
                    case 2131362093:
                        // Only the first selected uuid is used and any further selections are
                        // ignored. The same rule holds for openEventTabs in the next case.
                        ArrayList list1 = eventList.adapter.getSelectedEventUuids();
                        if (list1.size() > 0) {
                            int callerId = 2131362411;
                            ((MainActivity) eventList.R()).openEventWithCaller((String) list1.get(0), callerId);
                        }

                        return handled;
                    case 2131362094:
                        ArrayList list2 = eventList.adapter.getSelectedEventUuids();
                        if (list2.size() > 0) {
                            ((MainActivity) eventList.R()).openEventTabs((String) list2.get(0));
                        }

                        return handled;
                    case 2131362095:
                        ArrayList list3 = eventList.adapter.getSelectedEventUuids();
                        if (list3.size() > 0) {
                            eventList.showDeleteConfirmation(list3, false);
                        }

                        return handled;
                    default:
                        return false;
                }
            }

            case 1 -> {
                // Lottery list branch. It works on menuAdapter, which is an EventListAdapter like
                // the event list's, so the toggle, select-all and refresh steps match case 0 but
                // use the fragment's menu field.
                LotteryListFragment lotteryList = (LotteryListFragment) fragment;
                switch (menuItem.getItemId()) {
                    case 2131362104:
                        // Passes the selection without a size check, so an empty list reaches
                        // showDeleteConfirmDialog. The case for id 2131362106 below does the same
                        // with showSecondConfirmDialog.
                        lotteryList.showDeleteConfirmDialog(lotteryList.menuAdapter.getSelectedSoldUuids());
                        return handled;
                    case 2131362105:
                        EventListAdapter selectionAdapter = lotteryList.menuAdapter;
                        selectionAdapter.selectionMode = !selectionAdapter.selectionMode;
                        LotteryItemHolder lotteryHolder = (LotteryItemHolder) selectionAdapter.lastHolder;
                        if (lotteryHolder != null) {
                            // fails fast when the holder has no binding
                            lotteryHolder.binding.getClass();
                            selectionAdapter.d();
                        }

                        lotteryList.updateMenuState(lotteryList.menu);
                        return handled;
                    case 2131362106:
                        lotteryList.showSecondConfirmDialog(lotteryList.menuAdapter.getSelectedSoldUuids());
                        return handled;
                    case 2131362107:
                        // only full (non-trial) licenses may use this action
                        TblLicenseInfo licenseInfo2 = AppUtils.licenseInfo;
                        // Same license gate as the event list, null included. On success it opens
                        // the selected lotteries together with this fragment's eventUuid.
                        Boolean bool2 = false;
                        if (licenseInfo2 != null) {
                            bool2 = licenseInfo2.isTrialEdition();
                            if (bool2) {
                                bool2 = false;
                            } else {
                                bool2 = true;
                            }
                        }

                        if (bool2) {
                            ArrayList list4 = lotteryList.menuAdapter.getSelectedSoldUuids();
                            ((MainActivity) lotteryList.R()).openLotteriesForEvent(list4, lotteryList.eventUuid);
                        } else {
                            String title = lotteryList.n(2132017474);
                            String message = lotteryList.n(2132017469);
                            JsonMapper.showMessageDialog(title, message, 1, lotteryList.j(), lotteryList.h(), null);
                        }

                        return handled;
                    case 2131362108:
                        ((MainActivity) lotteryList.R()).openEventWithCaller(lotteryList.eventUuid, 2131362411);
                        return handled;
                    case 2131362109:
                        ArrayList list5 = lotteryList.menuAdapter.getSelectedSoldUuids();
                        // Builds the move dialog from the lottery view model, the event uuid, the
                        // current selection and a TicketSoldRepository callback created with code
                        // 4. It is shown under the tag "LotteryMoveDlgFragment", the same tag the
                        // status branch uses.
                        EventSplitDialog eventSplitDialog =
                                new EventSplitDialog(lotteryList.lotteryViewModel, lotteryList.eventUuid, list5, new TicketSoldRepository(4, lotteryList));
                        eventSplitDialog.d0(lotteryList.getParentFragmentManager(), "LotteryMoveDlgFragment");

                        return handled;
                    case 2131362110:
                        // Opens the first selected lottery with tab index 0. The case for id
                        // 2131362112 below is the same but passes tab index 2. Both do nothing
                        // when the selection is empty.
                        ArrayList list6 = lotteryList.menuAdapter.getSelectedSoldUuids();
                        if (list6.size() > 0) {
                            ((MainActivity) lotteryList.R()).openLotteryTab((String) list6.get(0), 0,
                                    lotteryList.eventUuid);
                        }
                        return handled;
                    case 2131362111:
                        EventListAdapter selectAllAdapter = lotteryList.menuAdapter;

                        while (index < selectAllAdapter.items.size()) {
                            selectAllAdapter.selectedPositions.put(index, true);
                            ++index;
                        }

                        selectAllAdapter.d();
                        lotteryList.updateMenuState(lotteryList.menu);
                        return handled;
                    case 2131362112:
                        ArrayList list7 = lotteryList.menuAdapter.getSelectedSoldUuids();
                        if (list7.size() > 0) {
                            ((MainActivity) lotteryList.R()).openLotteryTab((String) list7.get(0), 2,
                                    lotteryList.eventUuid);
                        }

                        return handled;
                    case 2131362113:
                        // Clears through the adapter's own method instead of writing false for
                        // each position as the event list's deselect does.
                        lotteryList.menuAdapter.clearSelection();
                        lotteryList.updateMenuState(lotteryList.menu);
                        return handled;
                    default:
                        return false;
                }
            }

            case 2 -> {
                // Draw edition screen. Like cases 3 to 5 below, the home item shows an
                // unsaved-changes dialog only when the screen has pending edits, and id 2131362370
                // runs that screen's own submit method.
                LotteryEditionDrawFragment drawFragment = (LotteryEditionDrawFragment) fragment;
                switch (menuItem.getItemId()) {
                    case android.R.id.home:
                        JsonMapper.hideKeyboard(drawFragment.j(), drawFragment.L);
                        // Both edit flags are checked. The cast requires that checked holds a Boolean,
                        // because unboxing null throws NullPointerException.
                        if ((Boolean) drawFragment.drawAdapter.checked || drawFragment.loadingState) {
                            JsonMapper.hideKeyboard(drawFragment.j(), drawFragment.L);
                            // The listener codes differ per branch: 3 and 6 here, 4 and 8 in the
                            // generation screen, 5 and 9 in print, 7 and 11 in tickets. Keep each
                            // pair together when copying this block. Returning true after show
                            // means the home press is consumed while the dialog is open.
                            c_2 dialogBuilder = new c_2(drawFragment.j());
                            dialogBuilder.j(2132017292);
                            dialogBuilder.g(2132017249);
                            dialogBuilder.i(2132017875, new SaveChangesListener(3, drawFragment));
                            dialogBuilder.h(2132017668, new DialogButtonListener(6));
                            dialogBuilder.c().show();
                            return handled;
                        }

                        return false;
                    case 2131362370:
                        // The same item id is handled in cases 2 to 5, and each maps it to that
                        // fragment's own save or submit method.
                        drawFragment.saveDraws();
                        return handled;
                    default:
                        return false;
                }
            }

            case 3 -> {
                LotteryEditionGenFragment genFragment = (LotteryEditionGenFragment) fragment;
                switch (menuItem.getItemId()) {
                    case android.R.id.home:
                        JsonMapper.hideKeyboard(genFragment.j(), genFragment.L);
                        // The generation screen checks only its loading flag, not an adapter flag.
                        if (genFragment.loading) {
                            JsonMapper.hideKeyboard(genFragment.j(), genFragment.L);
                            c_2 dialogBuilder = new c_2(genFragment.j());
                            dialogBuilder.j(2132017292);
                            dialogBuilder.g(2132017249);
                            dialogBuilder.i(2132017875, new SaveChangesListener(4, genFragment));
                            dialogBuilder.h(2132017668, new DialogButtonListener(8));
                            dialogBuilder.c().show();
                            return handled;
                        }

                        return false;
                    case 2131362370:
                        genFragment.submitLottery();
                        return handled;
                    default:
                        return false;
                }
            }

            case 4 -> {
                LotteryEditionPrintFragment printFragment = (LotteryEditionPrintFragment) fragment;
                switch (menuItem.getItemId()) {
                    case android.R.id.home:
                        JsonMapper.hideKeyboard(printFragment.j(), printFragment.L);
                        // The print screen decides on its busy flag alone.
                        if (printFragment.busy) {
                            JsonMapper.hideKeyboard(printFragment.j(), printFragment.L);
                            c_2 dialogBuilder = new c_2(printFragment.j());
                            dialogBuilder.j(2132017292);
                            dialogBuilder.g(2132017249);
                            dialogBuilder.i(2132017875, new SaveChangesListener(5, printFragment));
                            dialogBuilder.h(2132017668, new DialogButtonListener(9));
                            dialogBuilder.c().show();
                            return handled;
                        }

                        return false;
                    case 2131362370:
                        printFragment.submitEdition();
                        return handled;
                    default:
                        return false;
                }
            }

            case 5 -> {
                LotteryEditionTicketsFragment ticketsFragment = (LotteryEditionTicketsFragment) fragment;
                switch (menuItem.getItemId()) {
                    case android.R.id.home:
                        JsonMapper.hideKeyboard(ticketsFragment.j(), ticketsFragment.L);
                        // The tickets screen decides on the adapter's checked value alone. As in
                        // the draw branch, this cast needs a non-null Boolean there.
                        if ((Boolean) ticketsFragment.ticketsAdapter.checked) {
                            JsonMapper.hideKeyboard(ticketsFragment.j(), ticketsFragment.L);
                            c_2 dialogBuilder = new c_2(ticketsFragment.j());
                            dialogBuilder.j(2132017292);
                            dialogBuilder.g(2132017249);
                            dialogBuilder.i(2132017875, new SaveChangesListener(7, ticketsFragment));
                            dialogBuilder.h(2132017668, new DialogButtonListener(11));
                            dialogBuilder.c().show();
                            return handled;
                        }

                        return false;
                    case 2131362370:
                        ticketsFragment.submitTickets();
                        return handled;
                    default:
                        return false;
                }
            }

            case 6 -> {
                LotteryTicketSalesEditFragment salesEditFragment = (LotteryTicketSalesEditFragment) fragment;
                switch (menuItem.getItemId()) {
                    case 2131362669:
                        // Both items queue a LoadTask on the view model's executor with 0 and true
                        // as the second and fourth arguments; they differ only in the third, false
                        // here and true in the next case. The task runs on that executor, so a
                        // returns true before the load has finished.
                        TicketSalesViewModel viewModel = salesEditFragment.salesViewModel;
                        viewModel.executor.execute(new LoadTask(viewModel, 0, false, true));
                        return handled;
                    case 2131362670:
                        TicketSalesViewModel viewModel2 = salesEditFragment.salesViewModel;
                        viewModel2.executor.execute(new LoadTask(viewModel2, 0, true, true));
                        return handled;
                    default:
                        return false;
                }
            }

            case 7 -> {
                LotteryTicketSalesFragment salesFragment = (LotteryTicketSalesFragment) fragment;
                switch (menuItem.getItemId()) {
                    case 2131362671:
                    case 2131362672:
                        // Both ids open the same ticket screen, and only when the lifecycle is at
                        // least STARTED, which means STARTED or RESUMED, because compareTo follows
                        // the enum order. Below that state nothing happens, yet the item is still
                        // reported as handled.
                        if (salesFragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {

                            int callerId = 2131362419;
                            ((MainActivity) salesFragment.R()).openLotteryTicket(salesFragment.lotteryUuid, salesFragment.eventUuid, callerId);
                        }

                        return handled;
                    case 2131362675:
                        salesFragment.ticketSalesViewModel.refreshSoldTickets();
                        return handled;
                    case 2131362676:
                        // Starts printing with the flags true, true, false, false. The view model
                        // decides what they mean.
                        salesFragment.ticketSalesViewModel.printTicketFlow(true, true, false, false);
                        return handled;
                    default:
                        return false;
                }
            }

            default -> {
                // Reached for any type code outside 0 to 7, so a new code added above must not
                // fall through here by mistake.
                LotteryStatusFragment statusFragment = (LotteryStatusFragment) fragment;
                switch (menuItem.getItemId()) {
                    case 2131362323:
                        // The four confirmation dialogs in this branch differ only in title,
                        // message and listener codes. The status listener codes are 2, 0, 3 and 1,
                        // and the button listener codes are 16, 14, 17 and 15. Nothing else is
                        // done here, so the work for each item is left to its listener.
                        c_2 resetBuilder = new c_2(statusFragment.j());
                        resetBuilder.j(2132017234);
                        resetBuilder.g(2132017239);
                        resetBuilder.i(2132017875, new LotteryStatusDialogListener(statusFragment, 2));
                        resetBuilder.h(2132017668, new DialogButtonListener(16));
                        resetBuilder.c().show();
                        return handled;
                    case 2131362324:
                    case 2131362325:
                        c_2 closeBuilder = new c_2(statusFragment.j());
                        closeBuilder.j(2132017309);
                        closeBuilder.g(2132017240);
                        closeBuilder.i(2132017875, new LotteryStatusDialogListener(statusFragment, 0));
                        closeBuilder.h(2132017668, new DialogButtonListener(14));
                        closeBuilder.c().show();
                        return handled;
                    case 2131362326:
                        c_2 drawBuilder = new c_2(statusFragment.j());
                        drawBuilder.j(2132017353);
                        drawBuilder.g(2132017247);
                        drawBuilder.i(2132017875, new LotteryStatusDialogListener(statusFragment, 3));
                        drawBuilder.h(2132017668, new DialogButtonListener(17));
                        drawBuilder.c().show();
                        return handled;
                    case 2131362327:
                        // Wraps the single lottery uuid in a list so the list-based
                        // openLotteriesForEvent used by the lottery list can be reused.
                        ArrayList lotteries = new ArrayList();
                        lotteries.add(statusFragment.lotteryUuid);
                        ((MainActivity) statusFragment.R()).openLotteriesForEvent(lotteries, statusFragment.eventUuid);
                        return handled;
                    case 2131362328:
                        ((MainActivity) statusFragment.R()).openBarcodeScanner(null, statusFragment.lotteryUuid, statusFragment.eventUuid, 1, "__");
                        return handled;
                    case 2131362329:
                        ArrayList movedLotteries = new ArrayList();
                        movedLotteries.add(statusFragment.lotteryUuid);
                        // Same move dialog as the lottery list, but built from mainViewModel, a
                        // one-item list and a DrawSupport callback with code 12.
                        EventSplitDialog eventSplitDialog = new EventSplitDialog(statusFragment.mainViewModel, statusFragment.eventUuid, movedLotteries, new DrawSupport(12, statusFragment));
                        eventSplitDialog.d0(statusFragment.getParentFragmentManager(), "LotteryMoveDlgFragment");
                        return handled;
                    case 2131362330:
                    case 2131362331:
                        c_2 deleteBuilder = new c_2(statusFragment.j());
                        deleteBuilder.j(2132017748);
                        deleteBuilder.g(2132017257);
                        deleteBuilder.i(2132017875, new LotteryStatusDialogListener(statusFragment, 1));
                        deleteBuilder.h(2132017668, new DialogButtonListener(15));
                        deleteBuilder.c().show();
                        return handled;
                    default:
                        return false;
                }
            }
        }

    }

    /**
     * Inflates only when the menu has no visible items, so calling this again does not add
     * duplicate items. The cast to MenuBuilder requires the framework's menu implementation, and
     * any other Menu type would throw ClassCastException. Icons are styled for codes 0, 1, 6 and
     * the default branch only.
     */
    @Override
    public final void c(Menu menu, MenuInflater menuInflater) {
        switch (fragmentType) {
            case 0:
                EventListFragment eventList = (EventListFragment) fragment;
                // Stored before the visibility check, so the field always follows the latest Menu
                // passed in, even on calls that skip inflating.
                eventList.optionsMenu = menu;
                if (!menu.hasVisibleItems()) {
                    int menuRes = 2131689475;
                    menuInflater.inflate(menuRes, menu);
                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                    menuBuilder.setOptionalIconsVisible(true);
                    AppUtils.styleMenuIcons(menu);
                    // Sets the initial enabled or visible state right after inflating. On later
                    // calls, when items are already visible, this method does not refresh the
                    // state; the handlers in method a do that.
                    eventList.updateMenuState(menu);
                }
                break;
            case 1:
                LotteryListFragment lotteryList = (LotteryListFragment) fragment;
                lotteryList.menu = menu;
                if (!menu.hasVisibleItems()) {
                    int menuRes = 2131689476;
                    menuInflater.inflate(menuRes, menu);
                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                    menuBuilder.setOptionalIconsVisible(true);
                    AppUtils.styleMenuIcons(menu);
                    lotteryList.updateMenuState(menu);
                }
                break;
            case 2:
                // Codes 2 to 5 inflate the same menu resource, do not style icons and do not store
                // the Menu, because their handlers in a never refresh it.
                if (!menu.hasVisibleItems()) {
                    int menuRes = 2131689479;
                    menuInflater.inflate(menuRes, menu);
                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                    menuBuilder.setOptionalIconsVisible(true);
                }
                break;
            case 3:
                if (!menu.hasVisibleItems()) {
                    int menuRes = 2131689479;
                    menuInflater.inflate(menuRes, menu);
                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                    menuBuilder.setOptionalIconsVisible(true);
                }
                break;
            case 4:
                if (!menu.hasVisibleItems()) {
                    int menuRes = 2131689479;
                    menuInflater.inflate(menuRes, menu);
                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                    menuBuilder.setOptionalIconsVisible(true);
                }
                break;
            case 5:
                if (!menu.hasVisibleItems()) {
                    int menuRes = 2131689479;
                    menuInflater.inflate(menuRes, menu);
                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                    menuBuilder.setOptionalIconsVisible(true);
                }
                break;
            case 6:
                // Code 6 styles its icons, while code 7 below uses a different resource and does
                // not.
                if (!menu.hasVisibleItems()) {
                    int menuRes = 2131689483;
                    menuInflater.inflate(menuRes, menu);
                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                    menuBuilder.setOptionalIconsVisible(true);
                    AppUtils.styleMenuIcons(menu);
                }
                break;
            case 7:
                if (!menu.hasVisibleItems()) {
                    int menuRes = 2131689482;
                    menuInflater.inflate(menuRes, menu);
                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                    menuBuilder.setOptionalIconsVisible(true);
                }
                break;
            default:
                LotteryStatusFragment statusFragment = (LotteryStatusFragment) fragment;
                statusFragment.menu = menu;
                if (!menu.hasVisibleItems()) {
                    int menuRes = 2131689480;
                    menuInflater.inflate(menuRes, menu);
                    MenuBuilder menuBuilder = (MenuBuilder) menu;
                    menuBuilder.setOptionalIconsVisible(true);
                    AppUtils.styleMenuIcons(menu);
                    // Unlike the list branches, the status screen updates through a static method
                    // that takes the fragment and the menu as arguments.
                    LotteryStatusFragment.updateMenuState(statusFragment, menu);
                }
        }

    }
}
