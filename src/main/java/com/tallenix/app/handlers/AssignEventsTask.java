package com.tallenix.app.handlers;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;

import java.util.ArrayList;

import app.callbacks.DispatchTask;
import app.callbacks.LotteryRepository;
import app.callbacks.MultiCallbackAdapter;
import app.data.EventRepository;
import app.handlers.MainViewModel;
import util.JsonMapper;

/**
 * Applies the event list's confirmed action to the selected events, off the UI thread. With flag
 * set (the list's "close" action, event_menu_close) every lottery of each event is closed
 * (status 3, the change sent as a LOTTERY_STATUS transaction);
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
                        // A lottery already closed is left as it is. The status is written here,
                        // before the callback, with the LOTTERY_STATUS transaction that
                        // ReceiptPrinter.updateLotteryStatus would post.
                        if (lottery != null && lottery.getIntStatus().intValue() != 3) {
                            String before = JsonMapper.getMapper().toJson(lottery);
                            lottery.setIntStatus(3);
                            lottery.setBolHasBeenAutoClosed(Boolean.FALSE);
                            lotteries.updateLottery(lottery);
                            EventRepository.getInstance().postNewTransaction("UPDATE", "LOTTERY_STATUS", "LOTTERY", before,
                                    JsonMapper.getMapper().toJson(lottery), lottery.getStrName());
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
