package ticket;

import android.app.Application;

import androidx.lifecycle.a_2;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblTicketSold;

import app.callbacks.DrawSupport;
import app.callbacks.TicketSoldRepository;
import app.data.DrawDao;
import app.data.ReceiptPrinter;
import app.sales.SalesListener;
import app.sync.DbTask;
import util.JsonMapper;
import app.data.DrawQueryCallable;
import livedata.LiveTicketData;
import o1.n_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * State of the draw screen (LotteryDrawTicketFragment) for one draw of one lottery: the draw,
 * watched in the database, the repositories the draw and the winner lookup use, and the ticket
 * picked as winner.
 */
public final class DrawTicketViewModel extends a_2 {
    public final String lotteryId;
    public final String drawUuid;
    /** The draw repository; drawRepository is the same object under the name CallbackHolder uses. */
    public final DrawSupport repository;
    public final DrawSupport drawRepository;
    public final TicketSoldRepository ticketSoldRepository;
    /** The draw (TblDraw); drawLive is the same LiveData under the name CallbackHolder uses. */
    public final LiveTicketData draw;
    public final LiveTicketData drawLive;
    /** The ticket picked as winner by the last draw; null until then or when none was found. */
    public TblTicketSold selectedTicket;

    public DrawTicketViewModel(Application application, String lotteryUuid, String drawUuid) {
        super(application);
        BasicApp app = (BasicApp) application;
        this.lotteryId = lotteryUuid;
        this.drawUuid = drawUuid;
        this.repository = app.drawSupport();
        this.drawRepository = this.repository;
        this.ticketSoldRepository = app.getTicketSoldRepository();
        DrawDao drawDao = ((AppDatabase) this.repository.target).drawDao();
        n_2 query = n_2.a(1, "SELECT * FROM TblDraw WHERE strUuid = ?");
        // A null uuid binds SQL NULL, which matches no row.
        if (drawUuid == null) {
            query.g(1);
        } else {
            query.f(1, drawUuid);
        }
        // Kind 1 maps the single row; the LiveData reruns the query whenever TblDraw changes.
        this.draw = ((AppDatabase) drawDao.database).d.a(new String[] { "TblDraw" }, new DrawQueryCallable(drawDao, query, 1));
        this.drawLive = this.draw;
    }

    /**
     * Marks the ticket drawn as a winning ticket and stores the change; once stored, ReceiptPrinter
     * (kind 9) logs it as a WINNING_TICKET transaction and tells listener through onTicketSold.
     */
    public final void setWinningTicket(TblTicketSold ticket, SalesListener listener) {
        TblTicketSold winner = new TblTicketSold(ticket);
        String before = "[" + JsonMapper.getInstance().toJson(ticket) + "]";
        winner.setBolWinningTicket(Boolean.TRUE);
        ReceiptPrinter callback = new ReceiptPrinter(listener, winner, before, 9);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DbTask(this.ticketSoldRepository, winner, callback, 20));
        executor.shutdown();
    }

    /** getApplication, under the short name CallbackHolder calls. */
    public final Application c() {
        return getApplication();
    }
}
