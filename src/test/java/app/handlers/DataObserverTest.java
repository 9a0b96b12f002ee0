/*
 * Each test gets its own backend, started before and stopped after, seeded with a client record
 * and a global-parameters value. The app then starts, and the test polls the local database until
 * the parameter JSON and the client's quotas have arrived. Finally it checks that the activity's
 * view model has read them.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.sync.SyncFixture;

import backend.BackendServer;

import com.tallenix.app.db.entity.param.ParamGlobal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import util.JsonMapper;

/**
 * The setup once online (DataObserver 5): with a licence and the network, the app checks the
 * client's quota on the server (checkLicense) and stores the server's global parameters.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DataObserverTest {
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
    public void setupOnlineStoresTheServerClientAndGlobalParameters() {
        SyncFixture app = new SyncFixture();
        // The last two arguments come back as the client's allowed and used lottery counts, 7 and
        // 2, checked below.
        backend.putClient(app.client.getStrUuid(), "Client", "c@example.org", SyncFixture.API_KEY, 7, 2);
        // The default parameters are serialised once, and that same string is both served and
        // matched in the query, so it must agree exactly.
        String json = JsonMapper.getCodec().toJson(new ParamGlobal());
        backend.putParam("ParamGlobal", SyncFixture.LICENSE_NO, json);
        app.start();

        SyncFixture.waitFor(() -> app.count("SELECT COUNT(*) FROM tblParam WHERE strClassName = 'ParamGlobal' AND strJsonValue = ?", json) == 1
                && app.count("SELECT intNbrLotteryAllowed FROM tblClient") == 7, "the setup");
        assertEquals(2, app.count("SELECT intNbrLotteryUsed FROM tblClient"));
        SyncFixture.waitFor(() -> app.activity.viewModel.globalParams != null, "the global parameters read");
        assertNotNull(app.activity.viewModel.paramRecord);
    }
}
