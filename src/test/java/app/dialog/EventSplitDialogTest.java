/*
 * Runs the whole move flow under Robolectric. A licensed start seeds two events and one lottery,
 * then the test opens the first event's tabs, performs three menu actions that bring up the move
 * dialog, picks the second event and submits. It then checks the lottery row's event, one UPDATE
 * LOTTERY transaction and the toast. Each step polls with waitFor rather than asserting at once.
 */
package app.dialog;

import static com.tallenix.app.ui.event.LicensedStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.model.dao.TblEventEx;
import com.tallenix.app.ui.event.EventTabsFragment;
import com.tallenix.app.ui.event.LicensedStart;
import com.tallenix.app.ui.lottery.LotteryListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lottery list's move action: the selected lottery goes to the event picked in the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class EventSplitDialogTest {

    /**
     * The backend starts once for the whole class and stays up until stopBackend runs after the
     * last test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        LicensedStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        LicensedStart.stopBackend();
    }

    @Test
    public void moveALotteryToAnotherEvent() {
        LicensedStart s = new LicensedStart("U");
        TblEvent from = s.addEvent("Fair");
        TblEvent to = s.addEvent("Gala");
        TblLottery lottery = s.addLottery(from, "Raffle", 0);
        s.listShowing(2);
        s.activity.openEventTabs(from.getStrUuid());
        // The fragment is only cast once navigation has reached that destination.
        waitFor(() -> s.currentDestination() == 2131362411, "event tabs");
        EventTabsFragment tabs = (EventTabsFragment) s.currentFragment();
        // Selecting page 0 without animation makes the pager create the fragment it tags f0, which
        // the lookup below depends on.
        tabs.binding.viewPager.setCurrentItem(0, false);
        waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f0") != null, "the lottery page");
        LotteryListFragment lotteries = (LotteryListFragment) tabs.getChildFragmentManager().findFragmentByTag("f0");
        waitFor(() -> lotteries.lotteries != null && lotteries.lotteries.size() == 1, "the lottery listed");

        // The three actions run in this order on the activity's options menu, and the dialog only
        // appears after the last one.
        Menu menu = shadowOf(s.activity).getOptionsMenu();
        menu.performIdentifierAction(2131362105, 0);
        menu.performIdentifierAction(2131362111, 0);
        menu.performIdentifierAction(2131362109, 0);
        waitFor(() -> lotteries.getParentFragmentManager().findFragmentByTag("LotteryMoveDlgFragment") != null, "the move dialog");
        EventSplitDialog dialog = (EventSplitDialog) lotteries.getParentFragmentManager().findFragmentByTag("LotteryMoveDlgFragment");
        waitFor(() -> dialog.events != null && dialog.eventSpinner.getCount() > 0, "the events offered");
        // Selects the spinner position whose event matches the destination; if none matches, the
        // selection is left as it was.
        for (int i = 0; i < dialog.events.size(); i++) {
            if (((TblEventEx) dialog.events.get(i)).getStrUuid().equals(to.getStrUuid())) {
                dialog.eventSpinner.setSelection(i);
            }
        }
        assertTrue(LicensedStart.texts(dialog.dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Move lotteries", "Cancel")));
        dialog.submitButton.performClick();
        // Success means the lottery row's event column now holds the destination event's uuid.
        waitFor(() -> to.getStrUuid().equals(s.stringValue("SELECT strUuidEvent FROM tblLottery WHERE strUuid = ?", lottery.getStrUuid())),
                "the lottery moved");
        waitFor(() -> s.transactions("UPDATE", "LOTTERY") == 1, "the MOVE_LOTTERY transaction");
        waitFor(() -> "The lottery was moved.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), "the moved toast");
    }
}
