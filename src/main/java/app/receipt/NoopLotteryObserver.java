/*
 * Accepts lottery LiveData updates, casting each value to TblLottery and doing nothing more.
 */
package app.receipt;

import androidx.lifecycle.Observer;

import com.tallenix.app.db.entity.TblLottery;

public final class NoopLotteryObserver implements Observer {


    @Override
    public void onChanged(Object obj) {
        TblLottery response = (TblLottery) obj;
    }

}
