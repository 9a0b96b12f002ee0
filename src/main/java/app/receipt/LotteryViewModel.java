package app.receipt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.b0_2;

import app.callbacks.LotteryRepository;
import com.tallenix.app.BasicApp;

/**
 * The lottery on the general page of the lottery edition: observed by uuid from the moment the
 * model is built. With no uuid the page creates a new lottery.
 */
public final class LotteryViewModel extends AndroidViewModel {
    public final String lotteryUuid;
    public final LotteryRepository repository;
    public final b0_2 lottery;

    public LotteryViewModel(Application application, String lotteryUuid) {
        super(application);
        this.lotteryUuid = lotteryUuid;
        this.repository = ((BasicApp) application).lotteryRepository();
        this.lottery = this.repository.observeLottery(lotteryUuid);
    }

    /** True when the page edits a new lottery rather than a stored one. */
    public boolean getIsNew() {
        return this.lotteryUuid == null || this.lotteryUuid.isEmpty();
    }

    public Application requireApp() {
        return getApplication();
    }
}
