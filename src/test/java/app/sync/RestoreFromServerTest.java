package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import backend.BackendServer;

import com.tallenix.app.business.communication.models.TransactionApiModel;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.TblTransaction;
import com.tallenix.app.db.entity.param.DrawParam;
import com.tallenix.app.model.CompleteLottery;
import com.tallenix.app.ui.event.action.ZenroTraListFragment;

import event.ItemViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import util.JsonMapper;

/**
 * Restore from the server: on a new install the Sync item of the bottom bar lists the events the
 * stand-in holds for the licence, and restoring the checked one brings back its lottery, draws,
 * ticket configs, sold tickets and sums (SyncManager's chain, pages of 200); the list then offers
 * only the events not yet on the device.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RestoreFromServerTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = SyncFixture.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void restoreOnANewInstallBringsBackTheEventWithItsLottery() {
        SyncFixture app = new SyncFixture();
        String eventUuid = fillBackend(app);
        app.start();

        ZenroTraListFragment list = openRestoreList(app);
        assertEquals(1, list.adapter.a());
        ItemViewHolder row = (ItemViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Spring fair", row.binding.mRestoreModel.getStrName());
        assertTrue(com.tallenix.app.ui.event.LicensedStart.texts(row.itemView).contains("Select"));
        row.binding.mCheckBox.performClick();
        list.binding.mContainer.performClick();

        SyncFixture.waitFor(() -> app.count("SELECT COUNT(*) FROM tblTicketSoldSum") == 1, "the restore");
        assertEquals(1, app.count("SELECT COUNT(*) FROM tblEvent WHERE strUuid = ?", eventUuid));
        assertEquals(1, app.count("SELECT COUNT(*) FROM tblLottery WHERE strUuidEvent = ?", eventUuid));
        assertEquals(2, app.count("SELECT COUNT(*) FROM tblDraw"));
        assertEquals(1, app.count("SELECT COUNT(*) FROM tblTicketConfig"));
        assertEquals(201, app.count("SELECT COUNT(*) FROM tblTicketSold"));
        assertEquals(1, app.count("SELECT intNbrOfHits FROM tblTicketSoldSum"));
        SyncFixture.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                        .equals(app.activity.getString(2132017756)), "the restore done message");

        // OK, and no Cancel, goes home; the list opened again offers only events not yet on the device.
        assertFalse(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).isShown());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        SyncFixture.waitFor(() -> app.currentDestination() == 2131362410, "home");
        list = openRestoreList(app);
        assertEquals(0, list.adapter.a());
    }

    /** The Sync item of the bottom bar opens the restore list once the network is reported. */
    static ZenroTraListFragment openRestoreList(SyncFixture app) {
        app.activity.findViewById(2131361920).performClick();
        SyncFixture.waitFor(() -> app.currentFragment() instanceof ZenroTraListFragment
                && ((ZenroTraListFragment) app.currentFragment()).items != null
                && ((ZenroTraListFragment) app.currentFragment()).selectedItems != null, "the restore list");
        return (ZenroTraListFragment) app.currentFragment();
    }

    /**
     * The stand-in gets, the way TransactionSender posts them from another device of the licence,
     * an event of the client's pool, a lottery with two draws and a ticket config, and one sale of
     * 201 tickets (two pages). Returns the event's uuid.
     */
    static String fillBackend(SyncFixture app) {
        TblEvent event = new TblEvent(null, app.pool.getStrUuid(), "Spring fair", "", "Hall", new Date());
        TblLottery lottery = new TblLottery(RuntimeEnvironment.getApplication());
        lottery.setStrUuidEvent(event.getStrUuid());
        lottery.setStrName("Big draw");
        TblTicketConfig config = new TblTicketConfig();
        config.setStrUuidLottery(lottery.getStrUuid());
        config.setIntNumberTickets(201);
        config.setDblPrice(5.0);
        List<TblDraw> draws = Arrays.asList(
                new TblDraw(null, lottery.getStrUuid(), 1, "First", "", new DrawParam(0, 0.0, 50.0, 0, false, false, false)),
                new TblDraw(null, lottery.getStrUuid(), 2, "Second", "", new DrawParam(0, 0.0, 20.0, 0, false, false, false)));
        List<TblTicketSold> sold = new ArrayList<>();
        String group = UUID.randomUUID().toString();
        for (int i = 1; i <= 201; i++) {
            sold.add(new TblTicketSold(null, lottery.getStrUuid(), config.getStrUuid(), group, UUID.randomUUID().toString(), i,
                    "00" + i, "other-device", "", "", "", new Date()));
        }
        post("INSERT", "EVENT", JsonMapper.getMapper().toJson(event));
        post("INSERT", "COMPLETE_LOTTERY", JsonMapper.getMapper().toJson(new CompleteLottery(lottery, Arrays.asList(config), draws)));
        post("INSERT", "TICKETS_SOLD", JsonMapper.getMapper().e(sold));
        return event.getStrUuid();
    }

    private static void post(String operation, String elementType, String json) {
        TblTransaction transaction = new TblTransaction(SyncFixture.LICENSE_NO, "other-device", "", operation, "", elementType, 1, "", json, "");
        int code = SyncFixture.onWorker(() -> SyncManager.instance.transactionApi
                .postTransaction(transaction.getStrUuid(), SyncFixture.API_KEY, new TransactionApiModel(transaction)).execute().code());
        assertEquals(200, code);
    }
}
