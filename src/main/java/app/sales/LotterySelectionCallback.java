package app.sales;

import com.tallenix.app.db.entity.TblLottery;

/**
 * Told the lottery that a background lookup found (DbTask case 15), or the message of the
 * failure.
 */
public interface LotterySelectionCallback {
    void setLottery(TblLottery lottery);

    void onMessage(String message);
}
