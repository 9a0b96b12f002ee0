package event;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.e0_2;

import com.tallenix.app.BasicApp;

import app.callbacks.ToolbarActionAdapter;

/**
 * State of the event restore queries: the events of the licence read from the server, the events
 * pool read from the database, and the error of the last failed query. A failed query sets
 * errorMessage first and then posts null, so an observer that sees null can read the reason.
 * liveData and status are the events LiveData and resultLiveData the events pool one, under the
 * names some callers use.
 */
public class EventQueryState extends AndroidViewModel {
    public final e0_2 events = new e0_2();
    public final e0_2 eventsPool = new e0_2();
    public final e0_2 liveData = events;
    public final e0_2 status = events;
    public final e0_2 resultLiveData = eventsPool;
    public String errorMessage = "";
    /** Holds the database the events pool is read from. */
    public final ToolbarActionAdapter adapter;

    public EventQueryState(Application application) {
        super(application);
        this.adapter = ((BasicApp) application).toolbarActionAdapter();
    }
}
