package ticket;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.lottery.ui.DrawViewModel;
import app.ui.lotterystatus.LotteryStatusViewModel;
import app.util.PackageSignatureReader;

/**
 * Builds the view model of a lottery screen chosen by type, from the lottery uuid and a second
 * uuid: 0 DrawTicketViewModel (draw uuid), 1 DrawViewModel and any other value
 * LotteryStatusViewModel (event uuid). The class passed to create is not consulted.
 */
public final class DrawViewModelFactory extends PackageSignatureReader {
    public final int type;
    public final Application application;
    public final String lotteryUuid;
    public final String secondUuid;

    public DrawViewModelFactory(Application application, String lotteryUuid, String secondUuid, int type) {
        super(3);
        this.type = type;
        this.application = application;
        this.lotteryUuid = lotteryUuid;
        this.secondUuid = secondUuid;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.type) {
            case 0:
                return new DrawTicketViewModel(this.application, this.lotteryUuid, this.secondUuid);
            case 1:
                return new DrawViewModel(this.application, this.lotteryUuid, this.secondUuid);
            default:
                return new LotteryStatusViewModel(this.application, this.lotteryUuid, this.secondUuid);
        }
    }
}
