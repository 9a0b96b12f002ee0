/*
 * Holds the lottery and draw repositories and the LiveData of one lottery and its draws, fixed by
 * the uuid given at construction. createLottery copies the current lottery, applies fee settings
 * and saves the copy on a one-off background executor, reporting through a ReceiptPrinter
 * callback.
 */
package app.receipt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.DispatchCallback;
import app.callbacks.DrawSupport;
import app.callbacks.LotteryRepository;
import app.data.ReceiptPrinter;
import livedata.LiveTicketData;
import app.sync.DbTask;
import com.tallenix.app.BasicApp;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.theinterface.ITblLottery;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LotteryEditionViewModel extends AndroidViewModel {
    public final LotteryRepository lotteryRepo;
    public final DrawSupport drawRepo;
    public final LiveTicketData lotteryLiveData;
    public final LiveTicketData drawsLiveData;

    /**
     * Sent as the search field of the UPDATE transaction that BackgroundTask case 0 posts; empty
     * until set.
     */
    public String searchName = "";
    public String searchUuid = "";

    public LotteryEditionViewModel(Application application, String lotteryUuid) {
        super(application);
        BasicApp basicApp = (BasicApp) application;
        basicApp.getApplicationContext();
        LotteryRepository lotteryRepository = basicApp.lotteryRepository();
        DrawSupport drawSupport = basicApp.drawSupport();
        this.lotteryRepo = lotteryRepository;
        this.drawRepo = drawSupport;
        this.lotteryLiveData = lotteryRepository.observeLottery(lotteryUuid);
        this.drawsLiveData = (LiveTicketData) drawSupport.observeDrawsByLottery(lotteryUuid);
    }

    public final void createLottery(Double initialFees, Integer initialFeesType, Integer initialFeesRoundedType, Integer amountToWinRoundedType, DispatchCallback dispatchCallBack) {
        // The fee settings go on a copy of the observed value, so the object the LiveData holds is
        // not changed here.
        TblLottery tblLottery = new TblLottery((ITblLottery) this.lotteryLiveData.d());
        tblLottery.getParam().getFees().setDblInitialFees(initialFees);
        tblLottery.getParam().getFees().setIntInitialFeesType(initialFeesType);
        tblLottery.getParam().getFees().setIntInitialFeesRoundedType(initialFeesRoundedType);
        tblLottery.getParam().getFees().setIntAmountToWinRoundedType(amountToWinRoundedType);
        ReceiptPrinter saveCallback = new ReceiptPrinter(this, tblLottery, dispatchCallBack, 10);
        LotteryRepository lotteryRepository = this.lotteryRepo;
        // A new executor per call runs the save off the calling thread; shutdown right after
        // submit lets the queued task finish while accepting no more.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DbTask(lotteryRepository, tblLottery, saveCallback, 16));
        executor.shutdown();
    }
}
