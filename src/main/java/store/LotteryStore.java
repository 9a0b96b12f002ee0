package store;

import com.tallenix.app.db.entity.TblLottery;

/**
 * The stored lotteries as a purge sees them: one read by uuid, and the purge of one lottery.
 */
public interface LotteryStore {
    TblLottery getByUuid(String uuid);

    void purge(String uuid);
}
