/*
 * TimerTask with two jobs chosen by type. Type 0 recomputes a LotteryStatusViewModel's consumed
 * time on each tick. Any other type schedules a ReconnectTask on a ReceiptHelper's Timer after a
 * random delay.
 */
package app.ui.lotterystatus;

import com.tallenix.app.connection.ReconnectTask;
import com.tallenix.app.db.entity.TblLottery;
import app.receipt.ReceiptHelper;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public final class PeriodicTask extends TimerTask {
    public final int type;
    public final Object target;

    public PeriodicTask(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                LotteryStatusViewModel viewModel = (LotteryStatusViewModel) this.target;
                TblLottery lottery = (TblLottery) viewModel.lotteryLiveData.d();
                // Before lotteryLiveData holds a lottery, the tick leaves consumedTimeLiveData
                // untouched.
                if (lottery != null) {
                    Integer consumedTimeMs;
                    // While status is 1, the time is the stored total plus the time since
                    // dtLastStart: 30000 ms stored and a start 2500 ms ago give 32500. A missing
                    // start date gives 0. Any other status reports the stored total unchanged.
                    if (lottery.getIntStatus().intValue() == 1) {
                        if (lottery.getDtLastStart() == null) {
                            consumedTimeMs = 0;
                        } else {
                            long diff = new Date().getTime() - lottery.getDtLastStart().getTime();
                            consumedTimeMs = lottery.getIntConsumedTimeMs().intValue() + (int) diff;
                        }
                    } else {
                        consumedTimeMs = lottery.getIntConsumedTimeMs();
                    }
                    viewModel.consumedTimeLiveData.i(consumedTimeMs);
                }
                return;
            }
            default: {
                // helper.primary must be a SecureRandom and helper.secondary a Timer, or the casts
                // below throw ClassCastException.
                ReceiptHelper helper = (ReceiptHelper) this.target;
                // retry after a random delay of 10 to 19 seconds
                int delaySeconds = ((SecureRandom) helper.primary).nextInt(10) + 10;
                ((Timer) helper.secondary).schedule(new ReconnectTask(helper, delaySeconds), (long) delaySeconds * 1000L);
                return;
            }
        }
    }
}
