package app.ui.adapter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.SavedStateHandle;

import app.callbacks.MultiCallbackAdapter;

import com.tallenix.app.BasicApp;

public class AppViewModel extends AndroidViewModel {
    /**
     * The cast below requires the Application passed in to be a BasicApp; the repository is
     * fetched once and kept.
     */
    public final MultiCallbackAdapter repository;
    public final d0_2 messages;
    // Event rows of the default pool, fed by the pool query that EventListFragment adds as source.
    public final d0_2 eventsList = new d0_2();
    public AppViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);

        BasicApp generalApp = (BasicApp) application;
        this.repository =  generalApp.getEventRepository();
        this.messages= new d0_2();
    }
}
