package app.sales;

import com.tallenix.app.db.entity.TblLottery;

/**
 * Told the lottery once it is stored.
 */
public interface LotteryCallback {
    void saveLottery(TblLottery lottery);
}
