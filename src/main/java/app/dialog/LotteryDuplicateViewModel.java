/*
 * Holds the data sources for the duplicate form, all taken from the BasicApp instance in the
 * constructor. lottery observes only the first UUID in the list and stays null when the list is
 * empty, which the mode 2 observer checks before reading it. startDate starts at the current time.
 * eventList is a fresh holder that LotteryDuplicateObserver fills with event lists.
 */
package app.dialog;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;

import com.tallenix.app.BasicApp;
import app.callbacks.LotteryRepository;
import app.callbacks.MultiCallbackAdapter;

import java.util.ArrayList;
import java.util.Date;

import livedata.LiveTicketData;

public final class LotteryDuplicateViewModel extends a_2 {

    public final MultiCallbackAdapter repository;
    public final LiveTicketData lottery;
    public final d0_2 eventList;
    public final e0_2<Date> startDate;

    public LotteryDuplicateViewModel(Application application, ArrayList<String> arrayList) {
        super(application);
        this.startDate = new e0_2<>(new Date());
        BasicApp app = (BasicApp) application;
        this.repository = app.multiCallbackAdapter();
        LotteryRepository iLotteryRepository = app.getLotteryRepository();
        app.ticketPresenter();
        app.drawSupport();
        LiveTicketData tempLLO;
        if (arrayList.size() > 0) {
            String uuid = arrayList.get(0);
            tempLLO = iLotteryRepository.observeLottery(uuid);
        } else {
            tempLLO = null;
        }
        this.lottery = tempLLO;
        this.eventList = new d0_2<>();
    }
}
