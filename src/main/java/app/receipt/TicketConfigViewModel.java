/*
 * Exposes a lottery and its ticket configurations, with their sales counts, as LiveData. The
 * constructor takes the repository and two holders from BasicApp, observes the lottery by uuid,
 * and builds a Room query whose LiveData the database invalidation tracker refreshes.
 */
package app.receipt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;

import app.data.ConfigDao;
import app.data.TicketConfigLoader;

import app.callbacks.LotteryRepository;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSoldRepository;

import livedata.LiveTicketData;
import query.RoomQuery;

/**
 * Manages the data for the ticketSale configuration
 */
public final class TicketConfigViewModel extends AndroidViewModel {

    public String search;
    public final TicketPresenter databaseHolder;
    public final TicketSoldRepository lotteryHolder;
    public final LiveTicketData drawLiveData;
    public final LiveTicketData ticketConfigLiveData;

    public TicketConfigViewModel(Application application, String lotteryUuid) {

        super(application);

        search = ""; // initial value

        BasicApp self = (BasicApp) application;
        LotteryRepository manager = self.lotteryRepository();

        databaseHolder = self.ticketPresenter();
        lotteryHolder = self.ticketSoldRepository();

        drawLiveData = manager.observeLottery(lotteryUuid);

        ConfigDao dao = ((AppDatabase) databaseHolder.host).ticketConfigDao();

        // Each config row gets intTicketSalesCount, the number of its sold tickets with bolDeleted
        // = 0, and rows are ordered by button number.
        String rawQuery = "SELECT" +
            "    tc.*," +
            "   (SELECT count(*) FROM TblTicketSold WHERE strUuidTicketConfig = tc.strUuid and bolDeleted = 0) as intTicketSalesCount" +
            " FROM TblTicketConfig as tc" +
            " WHERE strUuidLottery = ? ORDER BY tc.intButtonNo";

        RoomQuery sqlQuery = RoomQuery.acquire(1, rawQuery);

        // Argument 1 is the uuid. A null uuid binds SQL NULL, and strUuidLottery = NULL matches no
        // rows, so the list stays empty.
        if (lotteryUuid == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, lotteryUuid);
        }

        // Live data re-queried whenever either table changes
        ticketConfigLiveData = ((AppDatabase) dao.database).invalidationTracker.createLiveData(
            new String[]{"TblTicketSold", "TblTicketConfig"}, new TicketConfigLoader(dao, sqlQuery, 1));
    }

}
