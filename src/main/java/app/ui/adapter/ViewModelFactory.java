/*
 * Builds the ViewModel picked by type, passing the stored application and argument to its
 * constructor. The String constructor stores an event uuid and takes its type from length, so 0 to
 * 6 give ConfigHolder, EventEditionViewModel, LotteryListViewModel, LotteryEditionViewModel,
 * LotteryViewModel, DrawViewModel and TicketConfigViewModel. The list constructor fixes type 7,
 * which reaches the default branch and builds LotteryDuplicateViewModel from the ArrayList.
 */
package app.ui.adapter;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.dialog.LotteryDuplicateViewModel;
import editing.EventEditionViewModel;
import lottery.LotteryListViewModel;
import app.receipt.DrawViewModel;
import app.receipt.LotteryEditionViewModel;
import app.receipt.LotteryViewModel;
import app.receipt.TicketConfigViewModel;
import app.util.PackageSignatureReader;

import java.io.Serializable;
import java.util.ArrayList;

public final class ViewModelFactory extends PackageSignatureReader {
    public final int type;
    public final Application application;
    public final Serializable argument;

    /**
     * length must lie in 0 to 6: any other value reaches the default branch, whose ArrayList cast
     * a String argument cannot pass.
     */
    public ViewModelFactory(Application application, String eventUuid, int length) {
            super(3);
            this.type = length;
            this.application = application;
            this.argument = eventUuid;
    }

    public ViewModelFactory(Application application, ArrayList soldUuids, String ticketSoldUuid) {
        super(3);
        this.type = 7;
        this.application = application;
        this.argument = soldUuids;
    }

    /**
     * The result depends only on type and argument, not on modelClass, so the caller must ask for
     * the class that type produces; EventFragment asks for ConfigHolder with type 0.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.type) {
            case 0:
                String string = (String) this.argument;
                return new ConfigHolder(this.application, string);
            case 1:
                String string2 = (String) this.argument;
                return new EventEditionViewModel(this.application, string2);
            case 2:
                String string3 = (String) this.argument;
                return new LotteryListViewModel(this.application, string3);
            case 3:
                String string4 = (String) this.argument;
                return new LotteryEditionViewModel(this.application, string4);
            case 4:
                String string5 = (String) this.argument;
                return new LotteryViewModel(this.application, string5);
            case 5:
                String string6 = (String) this.argument;
                return new DrawViewModel(this.application, string6);
            case 6:
                String string7 = (String) this.argument;
                return new TicketConfigViewModel(this.application, string7);
            default:
                ArrayList arrayList = (ArrayList) this.argument;
                return new LotteryDuplicateViewModel(this.application, arrayList);
        }
    }
}
