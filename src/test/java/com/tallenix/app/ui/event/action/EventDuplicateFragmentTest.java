package com.tallenix.app.ui.event.action;

import static com.tallenix.app.ui.event.LicensedStart.waitFor;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.ui.MainActivityTest;
import com.tallenix.app.ui.event.EventListFragment;
import com.tallenix.app.ui.event.LicensedStart;

import app.ui.adapter.RowHolder;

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

    @BeforeClass
    public static void backend() throws Exception {
        LicensedStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        LicensedStart.stopBackend();
    }

    @Test
    public void duplicateTwoSelectedEventsWithTheirLotteriesToTheDatePicked() {
        LicensedStart s = new LicensedStart("U");
        TblEvent event = s.addEvent("Bingo brunch", new Date(System.currentTimeMillis() - 30L * 86400000L));
        s.addLottery(s.addEvent("Duck derby", new Date(System.currentTimeMillis() - 20L * 86400000L)), "Ducks", 3);
        TblLottery lottery = s.addLottery(event, "Raffle", 3);
        TblTicketConfig config = new TblTicketConfig();
        config.setStrUuidLottery(lottery.getStrUuid());
        TblDraw draw = new TblDraw();
        draw.setStrUuidLottery(lottery.getStrUuid());
        draw.setStrName("First prize");
        s.insert(8, config);
        s.insert(1, draw);

        EventListFragment list = s.listShowing(2);
        Menu menu = shadowOf(s.activity).getOptionsMenu();
        menu.performIdentifierAction(2131362090, 0);
        waitFor(() -> list.binding.mRecyclerView.findViewHolderForAdapterPosition(1) != null, "the rows in selection mode");
        MainActivityTest.tap(((RowHolder) list.binding.mRecyclerView.findViewHolderForAdapterPosition(0)).binding.checkBox);
        MainActivityTest.tap(((RowHolder) list.binding.mRecyclerView.findViewHolderForAdapterPosition(1)).binding.checkBox);
        menu.performIdentifierAction(2131362092, 0);
        waitFor(() -> s.currentDestination() == 2131362407, "event duplication");
        EventDuplicateFragment duplicate = (EventDuplicateFragment) s.currentFragment();
        waitFor(() -> duplicate.events != null && duplicate.events.size() == 2, "the events to copy");
        // The date picker opens on today; its OK button hands that date to the screen.
        MainActivityTest.tap(duplicate.binding.dateButton);
        waitFor(() -> s.activity.getSupportFragmentManager().findFragmentByTag("EventDuplicateFragment") != null, "the date picker");
        Fragment picker = s.activity.getSupportFragmentManager().findFragmentByTag("EventDuplicateFragment");
        MainActivityTest.tap(((MaterialDatePicker<?>) picker).requireDialog().findViewById(com.google.android.material.R.id.confirm_button));
        MainActivityTest.tap(duplicate.binding.mButton);

        waitFor(() -> s.intValue("SELECT COUNT(*) FROM tblEvent") == 4, "both events copied");
        waitFor(() -> "The events were duplicated.".equals(ShadowToast.getTextOfLatestToast()) && !duplicate.progressDialog.isShowing(),
                "the progress closed with the toast");
        // The copies' names are made unique in the pool.
        assertEquals(1, s.intValue("SELECT COUNT(*) FROM tblEvent WHERE strName = 'Duck derby (2)'"));
        String copy = s.stringValue("SELECT strUuid FROM tblEvent WHERE strName = 'Bingo brunch (2)'");
        long copyDate = Long.parseLong(s.stringValue("SELECT dtEventDateUtc FROM tblEvent WHERE strUuid = ?", copy));
        // The copy lands on the picked day (today, as the screen shows it) at the source event's time of day.
        assertEquals(util.JsonMapper.mergeDate(event.getDtEventDateUtc(), new Date()).getTime(), copyDate);
        waitFor(() -> s.intValue("SELECT COUNT(*) FROM tblLottery WHERE strUuidEvent = ?", copy) == 1, "the copied lottery");
        String lotteryCopy = s.stringValue("SELECT strUuid FROM tblLottery WHERE strUuidEvent = ?", copy);
        assertEquals("Raffle", s.stringValue("SELECT strName FROM tblLottery WHERE strUuid = ?", lotteryCopy));
        assertEquals(0, s.intValue("SELECT intStatus FROM tblLottery WHERE strUuid = ?", lotteryCopy));
        waitFor(() -> s.intValue("SELECT COUNT(*) FROM tblTicketConfig WHERE strUuidLottery = ?", lotteryCopy) == 1
                && s.intValue("SELECT COUNT(*) FROM tblDraw WHERE strUuidLottery = ?", lotteryCopy) == 1, "the copied configs and draws");
        assertEquals("First prize", s.stringValue("SELECT strName FROM tblDraw WHERE strUuidLottery = ?", lotteryCopy));
        waitFor(() -> s.transactions("INSERT", "COMPLETE_LOTTERY") == 2,
                "the COMPLETE_LOTTERY transactions");
        waitFor(() -> s.intValue("SELECT intNbrLotteryUsed FROM tblClient") == 2, "the client's lottery count");
    }
}
