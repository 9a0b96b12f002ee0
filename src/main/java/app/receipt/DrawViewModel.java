/*
 * Keeps a live view of one lottery and writes changed print settings back through the repository.
 * The constructor takes the repository from the application, which must be a BasicApp, and starts
 * observing the lottery by uuid. saveLottery copies the current LiveData value, overwrites its
 * print fields and hands the copy to a database task on a background thread, which reports through
 * a CallbackDispatcher built with the caller's LotteryUiHandler.
 */
package app.receipt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.theinterface.ITblLottery;

import app.data.CallbackDispatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;

import livedata.LiveTicketData;

import app.sync.DbTask;

/**
 * Holds the edited lottery and saves its print settings
 */
public final class DrawViewModel extends AndroidViewModel {

    public String filter;
    public final LotteryRepository manager;
    public final LiveTicketData lotteryLiveData;

    public DrawViewModel(Application application, String lotteryUuid) {
        super(application);
        filter = ""; // initial value

        BasicApp app = (BasicApp) application;
        app.getApplicationContext();
        manager = app.lotteryRepository();

        // saveLottery reads this LiveData, so a save starts from whatever value it holds at call
        // time.
        lotteryLiveData = manager.observeLottery(lotteryUuid);

    }

    public void saveLottery(Boolean printClientTicket, Integer nbrRow, String clientHeader, String ticketInfo,
                        String footer, Boolean display, Boolean barrel, Boolean clientName, Boolean phone,
                        Integer before, String barrelInfo, Boolean symbol, LotteryUiHandler lotteryUiHandler){

        // create a new TblLottery from the data in the lotteryLiveData
        TblLottery tblLottery = new TblLottery((ITblLottery) lotteryLiveData.getValue());
        // Change the value of the TblLottery
        tblLottery.getParam().getPrint().setBolPrintClientTicket(printClientTicket);
        tblLottery.getParam().getPrint().setIntNbrByRowClientTicket(nbrRow);
        tblLottery.getParam().getPrint().setStrClientTicketHeader(clientHeader);
        tblLottery.getParam().getPrint().setStrClientTicketInfo(ticketInfo);
        tblLottery.getParam().getPrint().setStrClientTicketFooter(footer);
        // Parameters map by position, not by name: display sets the barrel-ticket-enabled flag and
        // barrel sets the print-barrel-ticket flag.
        tblLottery.getParam().getPrint().setBolBarrelTicketEnabled(display);
        tblLottery.getParam().getPrint().setBolPrintBarrelTicket(barrel);
        tblLottery.getParam().getPrint().setBolAddClientNameBarrelTicket(clientName);
        tblLottery.getParam().getPrint().setBolAddClientPhoneBarrelTicket(phone);
        tblLottery.getParam().getPrint().setIntBeforePrintBarrelTicket(before);
        tblLottery.getParam().getPrint().setStrBarrelTicketInfo(barrelInfo);
        tblLottery.getParam().getPrint().setBolPrintSymbol(symbol);

        // create a callback
        CallbackDispatcher callback = new CallbackDispatcher(this,
                tblLottery, lotteryUiHandler, 12, false);

        // Hand the lottery to the repository task on a background thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Each call creates its own single-thread executor. Calling shutdown right after submit
        // still lets the queued task finish but accepts no further tasks, so the thread ends once
        // the save completes.
        executor.submit(new DbTask(manager, tblLottery, callback, 16));
        executor.shutdown();
    }

}
