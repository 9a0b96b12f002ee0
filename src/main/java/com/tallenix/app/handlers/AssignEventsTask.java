package com.tallenix.app.handlers;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;

import java.util.ArrayList;

import app.callbacks.DispatchTask;
import app.callbacks.LotteryRepository;
import app.callbacks.MultiCallbackAdapter;
import app.data.EventRepository;
import app.data.ReceiptPrinter;
import app.handlers.MainViewModel;
import util.JsonMapper;

/**
 * Applies the event list's confirmed action to the selected events, off the UI thread. With flag
 * set every lottery of each event is closed (status 3, the change sent as a transaction);
 * otherwise each event is deleted with its lotteries and a DELETE transaction carries the removed
 * event. Success reaches the callback through onShowLoading(count), a failure through onMessage.
 */
public final class AssignEventsTask implements Runnable {
    public final MainViewModel viewModel;
    public final ArrayList items;
    public final boolean flag;
    public final DispatchTask callback;
    public final int kind;

    public AssignEventsTask(MainViewModel viewModel, ArrayList items, boolean flag, DispatchTask callback, int kind) {
        this.viewModel = viewModel;
        this.items = items;
        this.flag = flag;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MultiCallbackAdapter events = viewModel.dataRepository;
        LotteryRepository lotteries = ((BasicApp) viewModel.getApplication()).getLotteryRepository();
        try {
            for (Object item : items) {
                String uuid = (String) item;
                TblEvent event = events.findEventByUuid(uuid);
                if (event == null) {
                    continue;
                }
                if (flag) {
                    for (Object lotteryUuid : lotteries.getUuidsByEvent(uuid)) {
                        TblLottery lottery = lotteries.findByUuid((String) lotteryUuid);
                        // A lottery already closed is left as it is.
                        if (lottery != null && lottery.getIntStatus().intValue() != 3) {
                            ReceiptPrinter.instance.updateLotteryStatus(lottery, 3, lottery.getIntConsumedTimeMs(),
                                    lottery.getDtLastStart(), Boolean.FALSE, null);
                        }
                    }
                } else {
                    String json = JsonMapper.getMapper().toJson(event);
                    events.deleteEventByUuid(uuid);
                    EventRepository.getInstance().postNewTransaction("DELETE", "", "EVENT", json, "", event.getStrName());
                }
            }
            callback.onShowLoading(items.size());
        } catch (Exception e) {
            callback.onMessage(e.getMessage());
        }
    }
}
