/*
 * Robolectric tests of editing, deleting and closing events from the event list's long-press popup
 * and options menu, run against a backend that startBackend sets up once per class and stopBackend
 * ends. Each test builds a LicensedStart, seeds events and lotteries through it, drives the popup
 * or the menu, and then checks database rows, toasts and the counts that transactions(type, table)
 * returns. Waits use LicensedStart.waitFor because saves, list refreshes and navigation only
 * finish while the main looper is idled.
 */
package com.tallenix.app.ui.event;

import static com.tallenix.app.ui.event.LicensedStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import app.ui.adapter.RowHolder;

import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.ui.event.edition.EventEditionFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The event list's long-press popup and options menu: edit, delete, close. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class EventActionsTest {

    @BeforeClass
    public static void backend() throws Exception {
        LicensedStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        LicensedStart.stopBackend();
    }

    /**
     * Clicks the positive button of the newest dialog, so call it right after the action that
     * opens a confirmation. The cast fails if the newest dialog is not an AlertDialog.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Popup edit: an empty name is refused on the field; a new name is saved with an UPDATE transaction. */
    @Test
    public void editAnEventAndAnEmptyNameIsRefused() {
        LicensedStart s = new LicensedStart("U");
        TblEvent event = s.addEvent("Fair");
        // Opens the popup on row 0 and picks the edit item; the edition destination is expected
        // next.
        s.longPressThenPick(0, 2131362093);
        waitFor(() -> s.currentDestination() == 2131362409, "event edition");
        EventEditionFragment edit = (EventEditionFragment) s.currentFragment();
        // The name field is filled only after the event loads, so the test waits before typing
        // over it.
        waitFor(() -> "Fair".equals(edit.binding.mFourthInput.getText().toString()), "the event's name shown");

        // Whitespace alone counts as empty: the save stays on the edition screen and shows the
        // required-field error.
        edit.binding.mFourthInput.setText("  ");
        edit.binding.mButton.performClick();
        // A condition that is already true makes waitFor idle the main looper once and return, so
        // the click's work runs before the asserts.
        waitFor(() -> true, "");
        assertEquals("This field is required.", String.valueOf(edit.binding.mFourthInputLayout.getError()));
        assertEquals(2131362409, s.currentDestination());

        edit.binding.mFourthInput.setText("Autumn fair");
        edit.binding.mButton.performClick();
        waitFor(() -> s.currentDestination() == 2131362410, "back to the event list");
        assertEquals("Autumn fair", s.stringValue("SELECT strName FROM tblEvent WHERE strUuid = ?", event.getStrUuid()));
        // The edit changed only the name, so the location stays as it was seeded.
        assertEquals("Hall", s.stringValue("SELECT strLocation FROM tblEvent WHERE strUuid = ?", event.getStrUuid()));
        waitFor(() -> s.transactions("UPDATE", "EVENT") == 1,
                "an UPDATE EVENT transaction");
    }

    /**
     * Popup delete removes the event and its lotteries with a DELETE transaction; the options menu's
     * close sets the selected event's lotteries to status 3; both are disabled once a lottery has started.
     */
    @Test
    public void deleteAndCloseEventsAndNotOnceALotteryHasStarted() {
        LicensedStart s = new LicensedStart("U");
        TblEvent older = s.addEvent("Older");
        TblEvent newer = s.addEvent("Newer");
        TblLottery lotteryOfOlder = s.addLottery(older, "Raffle", 0);
        s.addLottery(newer, "Draw", 0);
        // The 2 matches the two seeded events.
        EventListFragment list = s.listShowing(2);
        // Rows are ordered by event date, newest first.
        s.longPressThenPick(0, 2131362095);
        confirm();
        waitFor(() -> s.intValue("SELECT COUNT(*) FROM tblEvent") == 1, "the event deleted");
        assertEquals(older.getStrUuid(), s.stringValue("SELECT strUuid FROM tblEvent"));
        // Only the lottery of older is left; the lottery of newer went with its event.
        assertEquals(1, s.intValue("SELECT COUNT(*) FROM tblLottery"));
        waitFor(() -> "The events were deleted.".equals(ShadowToast.getTextOfLatestToast()), "the delete toast");
        waitFor(() -> s.transactions("DELETE", "EVENT") == 1,
                "a DELETE EVENT transaction");

        list = s.listShowing(1);
        Menu menu = shadowOf(s.activity).getOptionsMenu();
        // This menu action puts the list into selection mode, with a checkbox on each row.
        menu.performIdentifierAction(2131362090, 0);
        // A final copy for the lambda, because list is reassigned above and a lambda may capture
        // only effectively final locals.
        EventListFragment selecting = list;
        waitFor(() -> selecting.binding.mRecyclerView.findViewHolderForAdapterPosition(0) != null, "the row in selection mode");
        assertTrue(LicensedStart.texts(list.binding.mRecyclerView).contains("Select"));
        ((RowHolder) list.binding.mRecyclerView.findViewHolderForAdapterPosition(0)).binding.checkBox.performClick();
        // Ticking the only row, older, enables the close item before it is run.
        assertTrue(menu.findItem(2131362091).isEnabled());
        menu.performIdentifierAction(2131362091, 0);
        confirm();
        // Close moves the lottery from its seeded status 0 to 3.
        waitFor(() -> s.intValue("SELECT intStatus FROM tblLottery WHERE strUuid = ?", lotteryOfOlder.getStrUuid()) == 3,
                "the event's lottery closed");
        waitFor(() -> "The events were closed.".equals(ShadowToast.getTextOfLatestToast()), "the close toast");
        waitFor(() -> s.transactions("UPDATE", "LOTTERY") == 1, "the LOTTERY_STATUS transaction");

        // A lottery seeded with status 1 counts as started; it goes to older, the only event left.
        TblLottery started = s.addLottery(older, "Started", 1);
        EventListFragment relisted = (EventListFragment) s.currentFragment();
        // The list reloads after the insert; the wait holds until row 0 carries a started-lottery
        // count.
        waitFor(() -> relisted.events != null && ((com.tallenix.app.model.theinterface.ITblEventEx) relisted.events.get(0)).getIntStartedLotteryCount() != null,
                "the started lottery counted");
        // updateMenuState is called directly so the menu reflects the new count without another
        // user action.
        relisted.updateMenuState(menu);
        assertFalse(menu.findItem(2131362091).isEnabled());
        assertFalse(menu.findItem(2131362095).isEnabled());
        // The started lottery keeps status 1: nothing closed it.
        assertEquals(1, s.intValue("SELECT intStatus FROM tblLottery WHERE strUuid = ?", started.getStrUuid()));
    }

    /**
     * The trial edition: a second event cannot be added (the FAB shows the trial dialog), and the
     * popup's delete and duplicate stay disabled while close stays enabled.
     */
    @Test
    public void trialEditionLimits() {
        LicensedStart s = new LicensedStart("F");
        s.addEvent("Fair");
        EventListFragment list = s.listShowing(1);
        // In the trial edition with one event already present, the FAB shows the trial dialog and
        // does not navigate.
        list.binding.mAddButton.performClick();
        waitFor(() -> true, "");
        assertEquals(2131362410, s.currentDestination());
        assertTrue(LicensedStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Contact us to get or renew a full licence."));

        s.longPressThenPick(0, 2131362095);
        // Picking the disabled items changes nothing: the app stays on the list and there is still
        // one event.
        s.longPressThenPick(0, 2131362092);
        waitFor(() -> true, "");
        assertEquals(2131362410, s.currentDestination());
        // findListItem reads the enabled flag of each popup entry.
        assertFalse(list.findListItem(2131362095).enabled);
        assertFalse(list.findListItem(2131362092).enabled);
        assertTrue(list.findListItem(2131362091).enabled);
        assertEquals(1, s.intValue("SELECT COUNT(*) FROM tblEvent"));
    }
}
