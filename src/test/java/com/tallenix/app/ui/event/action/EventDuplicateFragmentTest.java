package com.tallenix.app.ui.event.action;

import static com.tallenix.app.ui.event.LicensedStart.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.ui.event.LicensedStart;

import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Popup duplicate: the event is copied to the picked date with its lottery, configs and draws. */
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
    public void duplicateAnEventWithItsLotteryToTheDatePicked() {
        LicensedStart s = new LicensedStart("U");
        TblEvent event = s.addEvent("Fair", new Date(System.currentTimeMillis() - 30L * 86400000L));
        TblLottery lottery = s.addLottery(event, "Raffle", 3);
        TblTicketConfig config = new TblTicketConfig();
        config.setStrUuidLottery(lottery.getStrUuid());
        TblDraw draw = new TblDraw();
        draw.setStrUuidLottery(lottery.getStrUuid());
        draw.setStrName("First prize");
        s.insert(8, config);
        s.insert(1, draw);

        s.longPressThenPick(0, 2131362092);
        waitFor(() -> s.currentDestination() == 2131362407, "event duplication");
        EventDuplicateFragment duplicate = (EventDuplicateFragment) s.currentFragment();
        waitFor(() -> duplicate.events != null && duplicate.events.size() == 1, "the event to copy");
        // The date picker opens on today; its OK button hands that date to the screen.
        duplicate.binding.dateButton.performClick();
        waitFor(() -> s.activity.getSupportFragmentManager().findFragmentByTag("EventDuplicateFragment") != null, "the date picker");
        Fragment picker = s.activity.getSupportFragmentManager().findFragmentByTag("EventDuplicateFragment");
        ((MaterialDatePicker<?>) picker).requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        duplicate.binding.mButton.performClick();

        waitFor(() -> s.intValue("SELECT COUNT(*) FROM tblEvent") == 2, "the copied event");
        String copy = s.stringValue("SELECT strUuid FROM tblEvent WHERE strUuid <> ?", event.getStrUuid());
        // The copy's name is made unique in the pool.
        assertEquals("Fair (2)", s.stringValue("SELECT strName FROM tblEvent WHERE strUuid = ?", copy));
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
        waitFor(() -> s.transactions("INSERT", "COMPLETE_LOTTERY") == 1,
                "the COMPLETE_LOTTERY transaction");
    }
}
