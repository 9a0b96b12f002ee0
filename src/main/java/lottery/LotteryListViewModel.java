/*
 * View model for one event's lottery list, exposing the event itself and a live list of lottery
 * rows with sales totals. Both come from repositories held by the application object, so the
 * application must be a BasicApp.
 */
package lottery;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.LotteryRepository;
import app.callbacks.MultiCallbackAdapter;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;

import app.data.LotteryLoader;
import app.data.TintManager;

import query.RoomQuery;
import persistence.TrackingLiveData;

public final class LotteryListViewModel extends AndroidViewModel {
    public final TrackingLiveData eventData;
    public final TrackingLiveData lotteryRows;

    public LotteryListViewModel(Application application, String str) {
        super(application);
        BasicApp basicApp = (BasicApp) application;
        MultiCallbackAdapter callbackAdapter = basicApp.getEventRepository();
        LotteryRepository repository = basicApp.getLotteryRepository();
        this.eventData = callbackAdapter.observeEvent(str);
        TintManager dao = ((AppDatabase) repository.target).lotteryDao();
        dao.getClass();
        // Returns one row per lottery of the event, newest draw date first. dblSold sums price
        // times hits, intSalesCount sums hits, and both fall back to 0 without sales. Example:
        // configs at 2.0 with 5 hits and 10.0 with 1 hit give 20.0 and 6.
        RoomQuery acquire = RoomQuery.acquire(1, "SELECT   lo.strUuid,   MAX(lo.strName) as strName,   MAX(lo.strDesc) as strDesc,   MAX(lo.strLocation) as strLocation,   MAX(lo.intStatus) as intStatus,   MAX(lo.dtLotteryDateUtc) as dtLotteryDateUtc,   CASE     WHEN MAX(tc.dblPrice) IS NOT NULL AND MAX(tss.intNbrOfHits) IS NOT NULL THEN SUM((tc.dblPrice * tss.intNbrOfHits))     ELSE 0   END as dblSold,   CASE     WHEN SUM(tss.intNbrOfHits) IS NOT NULL THEN SUM(tss.intNbrOfHits)     ELSE 0   END as intSalesCount FROM TblLottery lo   LEFT JOIN TblTicketSoldSum tss ON lo.strUuid = tss.strUuidLottery   LEFT JOIN TblTicketConfig tc ON lo.strUuid = tc.strUuidLottery AND tss.strUuidTicketConfig = tc.strUuid WHERE   lo.strUuidEvent = ? GROUP BY   lo.strUuid ORDER BY   lo.dtLotteryDateUtc DESC ");
        if (str == null) {
            // A null event id never matches in the SQL comparison, so the query then returns no
            // rows.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Room's invalidation tracker re-runs the query whenever any of the three tables changes.
        this.lotteryRows = ((AppDatabase) dao.database).invalidationTracker.createLiveData(new String[]{"TblLottery", "TblTicketSoldSum", "TblTicketConfig"}, new LotteryLoader(dao, acquire, 0));
    }
}
