/*
 * Runs the event duplication flow on a Robolectric MainActivity that LicensedStart has brought to
 * the event list. Two past events are written, and only the first gets a lottery with a ticket
 * config and a draw. Both are selected in the list's selection mode, sent to the duplication
 * screen, given a day through the Material date picker, and copied. The checks read the database
 * with SQL and poll with waitFor because the copy finishes after the taps return. Transactions are
 * counted whether they are still stored or already received by the backend server, which is
 * started once for the class.
 */
package com.tallenix.app.ui.event.action;

import static com.tallenix.app.ui.event.LicensedStart.waitFor;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.ui.MainActivityTest;
import com.tallenix.app.ui.event.EventListFragment;
import com.tallenix.app.ui.event.LicensedStart;

import app.ui.adapter.RowHolder;

import java.util.Calendar;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Duplicate from the selection: both selected events are copied to the picked date with their
 * lotteries, configs and draws, and the client's lottery count rises by the lotteries copied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class EventDuplicateFragmentTest {

    /**
     * Runs before any LicensedStart is built, because its constructor reads the server's
     * transactions and registers the client there.
     */
    @BeforeClass
    public static void backend() throws Exception {
        LicensedStart.startBackend();
    }

    /**
     * Stops the shared server after the last test; the API URL stays in a system property, so a
     * later class restarts on the same port.
     */
    @AfterClass
    public static void stopBackend() {
        LicensedStart.stopBackend();
    }

    @Test
    public void duplicateTwoSelectedEventsWithTheirLotteriesToTheDatePicked() {
        // Product type "U". The constructor clears every table, writes the client, licence and
        // pool, and returns only when the event list is shown.
        LicensedStart s = new LicensedStart("U");
        // Dates 30 and 20 days back, at 86400000 ms a day, keep the current time of day, so each
        // source has a time of day that its copy must carry onto the picked day.
        TblEvent event = s.addEvent("Bingo brunch", new Date(System.currentTimeMillis() - 30L * 86400000L));
        TblEvent derby = s.addEvent("Duck derby", new Date(System.currentTimeMillis() - 20L * 86400000L));
        // Each event gets one lottery, two in all, which is why the end of the test expects two
        // COMPLETE_LOTTERY transactions and a client lottery count of 2.
        s.addLottery(derby, "Ducks", 3);
        // Only the raffle gets a ticket config and a draw, so its copy is the one whose child rows
        // are checked.
        TblLottery lottery = s.addLottery(event, "Raffle", 3);
        TblTicketConfig config = new TblTicketConfig();
        config.setStrUuidLottery(lottery.getStrUuid());
        TblDraw draw = new TblDraw();
        draw.setStrUuidLottery(lottery.getStrUuid());
        draw.setStrName("First prize");
        // Each row goes through the app's insertion adapter inside its own Room transaction, so
        // the app's observers see it.
        s.insert(8, config);
        s.insert(1, draw);

        // Both rows must be bound before selection mode is entered; otherwise the view holders
        // used below would not exist yet.
        EventListFragment list = s.listShowing(2);
        Menu menu = shadowOf(s.activity).getOptionsMenu();
        menu.performIdentifierAction(2131362090, 0);
        // Entering selection mode rebinds the rows, so the test waits for a holder at the second
        // position before it reaches the checkboxes through the holders.
        waitFor(() -> list.binding.mRecyclerView.findViewHolderForAdapterPosition(1) != null, "the rows in selection mode");
        MainActivityTest.tap(((RowHolder) list.binding.mRecyclerView.findViewHolderForAdapterPosition(0)).binding.checkBox);
        MainActivityTest.tap(((RowHolder) list.binding.mRecyclerView.findViewHolderForAdapterPosition(1)).binding.checkBox);
        // This options item runs only after both checkboxes are ticked, so the duplication screen
        // receives both events.
        menu.performIdentifierAction(2131362092, 0);
        waitFor(() -> s.currentDestination() == 2131362407, "event duplication");
        EventDuplicateFragment duplicate = (EventDuplicateFragment) s.currentFragment();
        // The screen fills its events list after it opens; a size of 2 shows that both selected
        // events reached it.
        waitFor(() -> duplicate.events != null && duplicate.events.size() == 2, "the events to copy");
        // The date picker opens on today's month; a tap on another day and OK hand that day to the screen.
        MainActivityTest.tap(duplicate.binding.dateButton);
        // The picker is looked up on the activity's fragment manager under the tag
        // "EventDuplicateFragment", not on the screen's child manager.
        waitFor(() -> s.activity.getSupportFragmentManager().findFragmentByTag("EventDuplicateFragment") != null, "the date picker");
        Dialog dialog = ((MaterialDatePicker<?>) s.activity.getSupportFragmentManager().findFragmentByTag("EventDuplicateFragment")).requireDialog();
        Calendar picked = Calendar.getInstance();
        // The 1st of the current month, or the 2nd when today is the 1st, so the picked day always
        // differs from today. For example, the 15th picks day 1, and the 1st picks day 2.
        picked.set(Calendar.DAY_OF_MONTH, picked.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        GridView month = dialog.findViewById(com.google.android.material.R.id.month_grid);
        // Only shown cells count, so a cell for the same number from a neighbouring month is
        // skipped. The clicked position adds the grid's first visible position to the child index.
        for (int i = 0; i < month.getChildCount(); i++) {
            View day = month.getChildAt(i);
            if (day.isShown() && String.valueOf(picked.get(Calendar.DAY_OF_MONTH)).equals(((TextView) day).getText().toString())) {
                month.performItemClick(day, month.getFirstVisiblePosition() + i, 0);
            }
        }
        // OK hands the day to the screen, and the screen's main button then starts the copy.
        MainActivityTest.tap(dialog.findViewById(com.google.android.material.R.id.confirm_button));
        MainActivityTest.tap(duplicate.binding.mButton);

        // The two sources plus their two copies make 4 rows.
        waitFor(() -> s.intValue("SELECT COUNT(*) FROM tblEvent") == 4, "both events copied");
        // The test also requires the progress dialog to be closed, so it does not pass on the
        // toast alone.
        waitFor(() -> "The events were duplicated.".equals(ShadowToast.getTextOfLatestToast()) && !duplicate.progressDialog.isShowing(),
                "the progress closed with the toast");
        // The copies' names are made unique in the pool.
        assertEquals(1, s.intValue("SELECT COUNT(*) FROM tblEvent WHERE strName = 'Duck derby (2)'"));
        // The uuid of the raffle event's copy is the key used below to find the copied lottery.
        String copy = s.stringValue("SELECT strUuid FROM tblEvent WHERE strName = 'Bingo brunch (2)'");
        // Each copy lands on the picked day at its source event's time of day.
        for (TblEvent source : new TblEvent[] {event, derby}) {
            // The expected value comes from the same util.JsonMapper.mergeDate call, with the
            // source date first and the picked date second. The column is read as text and parsed
            // as epoch milliseconds.
            assertEquals(util.JsonMapper.mergeDate(source.getDtEventDateUtc(), picked.getTime()).getTime(), Long.parseLong(
                    s.stringValue("SELECT dtEventDateUtc FROM tblEvent WHERE strName = ?", source.getStrName() + " (2)")));
        }
        // The lottery copy is written after its event, so it is polled for rather than read once.
        waitFor(() -> s.intValue("SELECT COUNT(*) FROM tblLottery WHERE strUuidEvent = ?", copy) == 1, "the copied lottery");
        String lotteryCopy = s.stringValue("SELECT strUuid FROM tblLottery WHERE strUuidEvent = ?", copy);
        assertEquals("Raffle", s.stringValue("SELECT strName FROM tblLottery WHERE strUuid = ?", lotteryCopy));
        // The copy is stored with status 0 although its source has status 3.
        assertEquals(0, s.intValue("SELECT intStatus FROM tblLottery WHERE strUuid = ?", lotteryCopy));
        // The config and the draw are written after the lottery copy; exactly one of each must
        // point at it.
        waitFor(() -> s.intValue("SELECT COUNT(*) FROM tblTicketConfig WHERE strUuidLottery = ?", lotteryCopy) == 1
                && s.intValue("SELECT COUNT(*) FROM tblDraw WHERE strUuidLottery = ?", lotteryCopy) == 1, "the copied configs and draws");
        assertEquals("First prize", s.stringValue("SELECT strName FROM tblDraw WHERE strUuidLottery = ?", lotteryCopy));
        // transactions() merges uuids from tblTransaction and from the server, skipping those the
        // server held before this start, so each lottery is counted once: two lotteries give 2.
        waitFor(() -> s.transactions("INSERT", "COMPLETE_LOTTERY") == 2,
                "the COMPLETE_LOTTERY transactions");
        // The client row's lottery counter must reach 2, one for each copied lottery.
        waitFor(() -> s.intValue("SELECT intNbrLotteryUsed FROM tblClient") == 2, "the client's lottery count");
    }
}
