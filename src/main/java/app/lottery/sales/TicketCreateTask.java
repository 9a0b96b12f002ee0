/*
 * Sells a batch of tickets for one ticket configuration: it builds the configured number of
 * TblTicketSold rows, which share one order id and timestamp and each get their own print-job id.
 * It then sorts and saves them, posts an INSERT transaction with a localized description, and
 * counts the sale in the per-configuration sum row. Finally it hands the list to the listener
 * according to mode. Any exception, including a null count or mode, is reported as a kind-4
 * UiEvent on the view model's messages.
 */
package app.lottery.sales;

import android.content.Context;

import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.TblTicketSoldSum;

import app.callbacks.DispatchTask;
import app.callbacks.TicketSalesDelegate;
import app.data.EventRepository;
import app.events.UiEvent;
import util.JsonMapper;
import app.util.BindingAdapters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

public final class TicketCreateTask implements Runnable {
    public final TicketViewModel owner;
    public final TblTicketConfig config;
    public final String gameCode;
    public final String drawNumber;
    public final String terminalId;
    public final Integer mode;
    public final DispatchTask listener;

    public TicketCreateTask(TicketViewModel owner, TblTicketConfig config, String gameCode, String drawNumber, String terminalId, Integer mode, DispatchTask listener) {
        this.owner = owner;
        this.config = config;
        this.gameCode = gameCode;
        this.drawNumber = drawNumber;
        this.terminalId = terminalId;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        DispatchTask listener = this.listener;
        TblTicketConfig config = this.config;
        TicketViewModel owner = this.owner;
        Context context = owner.context;
        TicketSalesDelegate eventRepository = owner.eventRepository;
        try {
            TblLottery lottery = (TblLottery) owner.lottery.d();
            ArrayList arrayList = new ArrayList<>();
            String orderId = UUID.randomUUID().toString();
            Date now = new Date();
            // Runs count times starting from 1; a count of 0 or less gives an empty list, which is
            // still saved and posted.
            for (int i = 1; i <= config.getIntNumberTickets().intValue(); i++) {
                // buildTicketNumber receives the rows built so far in this batch along with the
                // lottery.
                String strTicketNo = TicketViewModel.buildTicketNumber(owner, lottery, arrayList);
                String strPrintJobId = UUID.randomUUID().toString();
                arrayList.add(new TblTicketSold(null, owner.lotteryUuid, config.getStrUuid(), orderId, strPrintJobId, owner.nextTicketNo, strTicketNo, gameCode, drawNumber, terminalId, "", now));
            }
            Collections.sort(arrayList, new d2.a_2(1));
            owner.soldRepository.saveAll(arrayList);
            // The first string resource is used for exactly one ticket and the second for any
            // other count; for 3 tickets, the second pattern is filled with 3 and the formatted
            // price, followed by ". " and the lottery name.
            String description = (config.getIntNumberTickets().intValue() == 1
                    ? String.format(context.getString(2132017873), config.getIntNumberTickets(), BindingAdapters.formatPrice(config.getDblPrice()))
                    : String.format(context.getString(2132017874), config.getIntNumberTickets(), BindingAdapters.formatPrice(config.getDblPrice()))) + ". "
                    + lottery.getStrName();
            EventRepository.getInstance().postNewTransaction("INSERT", "", "TICKETS_SOLD", "", JsonMapper.getMapper().e(arrayList), description);
            TblTicketSoldSum record = eventRepository.findSoldSum(owner.lotteryUuid, config.getStrUuid());
            // The sum row counts sales, not tickets: the first sale creates it with 1, and each
            // later sale adds 1 (for example 4 becomes 5), however many tickets the batch holds.
            if (record == null) {
                eventRepository.saveSoldSum(new TblTicketSoldSum(null, owner.lotteryUuid, config.getStrUuid(), Integer.valueOf(1), now));
            } else {
                JsonMapper.getMapper().e(record);
                record.setIntNbrOfHits(Integer.valueOf(record.getIntNbrOfHits().intValue() + 1));
                record.setDtLastUpdateUtc(now);
                eventRepository.updateSoldSum(record);
            }
            // Mode 0 calls saveList, mode 2 calls saveListAndNotify, and any other value returns
            // after the rows are already saved. A null mode throws while unboxing and ends in the
            // catch block.
            int modeValue = mode;
            if (modeValue != 0) {
                if (modeValue != 2) {
                    return;
                }
                listener.saveListAndNotify(arrayList);
                return;
            }
            listener.saveList(arrayList);
            return;
        } catch (Exception e) {
            String message = e.getMessage();
            UiEvent uiEvent = new UiEvent(4, message);
            ((TicketViewModel) listener.target).messages.i(uiEvent);
            e.printStackTrace();
            return;
        }
    }
}
