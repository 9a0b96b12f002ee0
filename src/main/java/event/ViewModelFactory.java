/*
 * Builds one view model per factory instance, chosen by mode; create ignores the requested class.
 * The two-argument constructor takes the mode directly. The three-argument one always gives mode 1
 * and the list one gives mode 0, and neither keeps its extra arguments.
 */
package event;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;

import com.tallenix.app.BasicApp;

import java.util.ArrayList;
import java.util.Date;

import app.lottery.ui.ScanViewModelFactory;
import app.util.PackageSignatureReader;
import app.licensing.AppStateViewModel;
import app.licensing.AppViewModel;
import app.licensing.DataViewModel;

public final class ViewModelFactory extends PackageSignatureReader {
    public final int mode;
    public final Application application;

    public ViewModelFactory(Application application, int i) {
        super(3);
        this.mode = i;
        this.application = application;
    }

    public ViewModelFactory(Application application, String str, String str2) {
        super(3);
        this.mode = 1;
        this.application = application;
    }

    /**
     * Mode 0 gives an EventDateViewModel with no expiry date and a new liveEvent. Modes 1 to 3
     * give ScanViewModelFactory, AppStateViewModel and AppViewModel, and any other value gives
     * DataViewModel.
     */
    @Override
    public final ViewModel create(Class cls) {
        switch (this.mode) {
            case 0:
                Application application = this.application;
                EventDateViewModel eventDateViewModel = new EventDateViewModel(application);
                // With a null expiryDate, EventDuplicateObserver starts from the current date.
                eventDateViewModel.expiryDate = null;
                new e0_2(new Date());
                // The application must be a BasicApp, or mode 0 throws ClassCastException here.
                BasicApp basicApp = (BasicApp) application;
                com.tallenix.app.db.AppDatabase.getDatabase(basicApp, basicApp.callbackHolder);
                basicApp.getEventRepository();
                Object executors = basicApp.callbackHolder;
                eventDateViewModel.liveEvent = new d0_2();
                return eventDateViewModel;
            case 1:
                return new ScanViewModelFactory(this.application);
            case 2:
                return new AppStateViewModel(this.application);
            case 3:
                return new AppViewModel(this.application);
            default:
                return new DataViewModel(this.application);
        }
    }

    public ViewModelFactory(Application application, ArrayList arrayList) {
        super(3);
        this.mode = 0;
        this.application = application;
    }
}
