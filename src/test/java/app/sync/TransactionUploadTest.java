package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.tallenix.app.R;
import com.tallenix.app.ui.event.edition.EventEditionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Transaction upload: an event created on the edition screen is stored as a transaction
 * (EventRepository.postNewTransaction), sent by the scanner thread's TransactionSender through
 * SyncManager.sendTransaction to the backend stand-in, and deleted once sent.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TransactionUploadTest {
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
    public void newEventReachesTheBackendAsATransaction() {
        SyncFixture app = new SyncFixture();
        app.start();
        createEvent(app, "Summer fair");
        SyncFixture.waitFor(() -> app.count("SELECT COUNT(*) FROM tblTransaction") == 0
                && backend.getTransactions().size() == 1
                && app.activity.badgeView.getVisibility() == View.INVISIBLE, "the transaction sent");
        String sent = backend.getTransactions().get(0);
        assertTrue(sent, sent.contains("\"strElementType\":\"EVENT\"") && sent.contains("Summer fair"));
    }

    @Test
    public void failedCallLeavesTheTransactionsPendingUntilTheNetworkComesBack() throws Exception {
        SyncFixture app = new SyncFixture();
        app.start();
        backend.stop();
        createEvent(app, "Winter fair");
        SyncFixture.waitFor(() -> app.count("SELECT COUNT(*) FROM tblTransaction") == 1
                && app.activity.badgeView.getVisibility() == View.VISIBLE, "the transaction kept");
        // The failure was reported to the user.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("Failed to connect"));
        createEvent(app, "Autumn fair");
        SyncFixture.waitFor(() -> app.count("SELECT COUNT(*) FROM tblTransaction") == 2
                && app.activity.badgeText.getText().toString().contains("2"), "both transactions kept");
        assertEquals(0, backend.getTransactions().size());

        // The stand-in answers again and the network comes back: the pending rows go out in order.
        backend.start(SyncFixture.port());
        app.reportNetwork();
        SyncFixture.waitFor(() -> app.count("SELECT COUNT(*) FROM tblTransaction") == 0
                && backend.getTransactions().size() == 2
                && app.activity.badgeView.getVisibility() == View.INVISIBLE, "the pending transactions sent");
        assertTrue(backend.getTransactions().get(0).contains("Winter fair"));
        assertTrue(backend.getTransactions().get(1).contains("Autumn fair"));
    }

    /** Opens the edition screen for a new event, types its name and saves it from the menu. */
    private static void createEvent(SyncFixture app, String name) {
        app.activity.openEventWithCaller(null, 2131362410);
        SyncFixture.waitFor(() -> app.currentFragment() instanceof EventEditionFragment, "the edition screen");
        EventEditionFragment edition = (EventEditionFragment) app.currentFragment();
        edition.binding.mFourthInput.setText(name);
        edition.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save_item));
    }
}
