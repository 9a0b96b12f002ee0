/*
 * Robolectric tests of the event list fragment against the same backend, which is started once per
 * class and stopped after it. The first test creates two events through the FAB and the edition
 * screen, then checks the listed rows, the pool's row count, the INSERT transactions and the
 * toast. The second seeds an event with one lottery, a fixed fee and one sold pack. It then opens
 * the event's tabs, reads the summary page and prints its report to a test printer connected
 * beforehand.
 */
package com.tallenix.app.ui.event;

import static com.tallenix.app.ui.event.LicensedStart.texts;
import static com.tallenix.app.ui.event.LicensedStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallenix.app.ui.event.edition.EventEditionFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The class qualifiers give a 400 by 1200 dp screen; the second test overrides them with a phone
 * size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class EventListFragmentTest {

    @BeforeClass
    public static void backend() throws Exception {
        LicensedStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        LicensedStart.stopBackend();
    }

    /** The FAB opens a new event; saved with a name, it is listed with the other one. */
    @Test
    public void createTwoEventsAndSeeBothListed() {
        LicensedStart s = new LicensedStart("U");
        // Each pass opens a fresh edition page from the FAB and ends back on the list, so the next
        // pass starts from the list again.
        for (String name : new String[] {"Spring fair", "Summer gala"}) {
            ((EventListFragment) s.currentFragment()).binding.mAddButton.performClick();
            waitFor(() -> s.currentDestination() == 2131362409, "event edition");
            EventEditionFragment edit = (EventEditionFragment) s.currentFragment();
            // The form is filled only once the date field carries a tag, which this test takes as
            // the sign that the new event is ready.
            waitFor(() -> edit.binding.mFirstInput.getTag() != null, "the new event's date");
            edit.binding.mFourthInput.setText(name);
            edit.binding.mThirdInput.setText("Town hall");
            edit.binding.mButton.performClick();
            waitFor(() -> s.currentDestination() == 2131362410, "back to the event list");
        }
        EventListFragment list = (EventListFragment) s.currentFragment();
        waitFor(() -> texts(list.binding.mRecyclerView).contains("Spring fair")
                && texts(list.binding.mRecyclerView).contains("Summer gala"), "both events listed");
        // Neither event has a lottery, so a row reads "0 lotteries".
        assertTrue(texts(list.binding.mRecyclerView).contains("0 lotteries"));
        // Both new rows belong to the start's events pool.
        assertEquals(2, s.intValue("SELECT COUNT(*) FROM tblEvent WHERE strUuidEventsPool = ?", s.pool.getStrUuid()));
        waitFor(() -> s.transactions("INSERT", "EVENT") == 2,
                "two INSERT EVENT transactions");
        assertEquals("The event was saved.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * A tap on a row opens the event's tabs; the pager holds the summary and the lottery pages of
     * that event, and the summary's button prints the event's report.
     */
    @Test
    @Config(qualifiers = "w320dp-h570dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts wrap as on a device
    public void tapOpensTheEventTabsAndTheSummaryPrints() throws Exception {
        LicensedStart s = new LicensedStart("U");
        // The printer is connected before the tabs open, so the summary's print has a target;
        // printed records what is sent.
        app.printing.PrinterManagerTest.Printed printed = app.printing.PrinterManagerTest.connectPrinter(
                (com.tallenix.app.BasicApp) org.robolectric.RuntimeEnvironment.getApplication());
        com.tallenix.app.db.entity.TblEvent event = s.addEvent("Fair");
        com.tallenix.app.db.entity.TblLottery lottery = s.addLottery(event, "Raffle", 0);
        // A fixed fee of 10, rounded up, and one pack of 2.00 sold.
        lottery.getParam().getFees().setDblInitialFees(10.0);
        lottery.getParam().getFees().setIntInitialFeesType(1);
        lottery.getParam().getFees().setIntInitialFeesRoundedType(3);
        // The changed fees are written back inside a transaction, so the summary reads them from
        // the database.
        s.inTransaction(() -> new app.data.DeleteOrUpdateAdapter(s.db, 9).handle(lottery));
        // One pack config priced 2.00 for the lottery; the sold-sum row below refers to it by its
        // uuid.
        com.tallenix.app.db.entity.TblTicketConfig pack = new com.tallenix.app.db.entity.TblTicketConfig(null, lottery.getStrUuid(), 0, "", 1, 2.0);
        s.insert(8, pack);
        s.insert(10, new com.tallenix.app.db.entity.TblTicketSoldSum(null, lottery.getStrUuid(), pack.getStrUuid(), 1, new java.util.Date()));
        EventListFragment list = s.listShowing(1);
        ((app.ui.adapter.RowHolder) list.binding.mRecyclerView.findViewHolderForAdapterPosition(0)).binding.cardView.performClick();
        waitFor(() -> s.currentDestination() == 2131362411, "event tabs");
        EventTabsFragment tabs = (EventTabsFragment) s.currentFragment();
        // ViewPager2 pages are tagged "f" plus their item id in the child manager, so f0 exists
        // only once the pager has created its first page.
        waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f0") != null, "the first page");
        assertEquals(2, tabs.binding.tabLayout.getTabCount());
        assertEquals("Lotteries", tabs.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Summary", tabs.binding.tabLayout.getTabAt(1).getText().toString());
        com.tallenix.app.ui.lottery.LotteryListFragment lotteries =
                (com.tallenix.app.ui.lottery.LotteryListFragment) tabs.getChildFragmentManager().findFragmentByTag("f0");
        waitFor(() -> lotteries.lotteries != null && lotteries.lotteries.size() == 1, "the event's lottery listed");
        // Passing false skips the scroll animation, so the pager moves straight to the summary
        // page, tag f1.
        tabs.binding.viewPager.setCurrentItem(1, false);
        waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f1") != null, "the summary page");
        app.ui.adapter.EventFragment summary = (app.ui.adapter.EventFragment) tabs.getChildFragmentManager().findFragmentByTag("f1");
        assertEquals(event.getStrUuid(), summary.eventUuid);
        waitFor(() -> summary.viewModel.mainListLiveData.d() != null, "the summary's lists");
        // On a phone-sized screen the figures stand with their labels, the wait notice is gone and the sales list is as tall as its row.
        waitFor(() -> texts(summary.binding.k).containsAll(java.util.Arrays.asList("Total sales", "Net share", "%"))
                && !texts(summary.binding.k).contains("Please wait...")
                && summary.binding.detailList.getChildCount() == 1
                && summary.binding.detailList.getHeight() == summary.binding.detailList.getChildAt(0).getHeight()
                && texts(summary.binding.detailList).contains("Raffle"), "the summary's labels and rows");
        // The fixed fee of 10, rounded up, stays 10.
        assertTrue(texts(summary.binding.k).contains(app.util.BindingAdapters.formatAmount(10.0)));
        // The wait passes only once the printed text holds both the event name and the lottery
        // name.
        summary.binding.addButton.performClick();
        waitFor(() -> printed.text().contains("Fair") && printed.text().contains("Raffle"), "the event's report printed");
    }
}
