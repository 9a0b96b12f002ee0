package event;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;

import com.tallenix.app.BasicApp;
import com.tallenix.app.business.communication.models.theinterface.IZenroTraApiModel;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblEventsPool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.async.UiTask;
import app.callbacks.ActionAdapter;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.ToolbarActionAdapter;
import app.sync.DbTask;
import app.ui.lotterystatus.TaskRunner;

/**
 * State of the event restore queries (ZenroTraListFragment's view model): the events of the licence
 * read from the server, the events pool of the client read from the database, the events already in
 * that pool, and the error of the last failed query. A failed query sets errorMessage first and then
 * posts null, so an observer that sees null can read the reason.
 * liveData, status and eventsPools are the server events LiveData, resultLiveData the events pool
 * one and restoreStatus the local events, under the names their callers use.
 */
public class EventQueryState extends AndroidViewModel {
    public final e0_2 events = new e0_2();
    public final e0_2 eventsPool = new e0_2();
    public final e0_2 liveData = events;
    public final e0_2 status = events;
    public final e0_2 eventsPools = events;
    public final e0_2 resultLiveData = eventsPool;
    /** The events already stored in the client's pool; follows eventsPool. */
    public final d0_2 localEvents = new d0_2();
    public final d0_2 restoreStatus = localEvents;
    public String errorMessage = "";
    /** Holds the database the events pool is read from. */
    public final ToolbarActionAdapter adapter;

    public EventQueryState(Application application) {
        super(application);
        BasicApp app = (BasicApp) application;
        this.adapter = app.toolbarActionAdapter();
        LotteryUiHandler handler = new LotteryUiHandler(3, this);
        // Once the pool is known its events are read (DbTask 7); without a pool nothing is stored
        // locally yet.
        localEvents.m(eventsPool, pool -> {
            if (pool != null) {
                ActionAdapter listener = new ActionAdapter(3, new LotteryRepository(3, handler));
                ExecutorService poolExecutor = Executors.newSingleThreadExecutor();
                poolExecutor.submit(new DbTask(app.multiCallbackAdapter(), ((TblEventsPool) pool).getStrUuid(), listener, 7));
                poolExecutor.shutdown();
            } else if (errorMessage.isEmpty()) {
                localEvents.n(new ArrayList());
            } else {
                localEvents.n(null);
            }
        });
        // The server's events of the licence (UiTask 5), and the local pool of the client
        // (TaskRunner 5, then DbTask 11).
        ExecutorService serverExecutor = Executors.newSingleThreadExecutor();
        serverExecutor.submit(new UiTask(5, this));
        serverExecutor.shutdown();
        ExecutorService localExecutor = Executors.newSingleThreadExecutor();
        localExecutor.submit(new TaskRunner(app.dispatchTask(), 5, handler));
        localExecutor.shutdown();
    }

    /**
     * The server events that are not yet stored on this device, in server order. UUIDs are compared
     * case-insensitively.
     */
    public static ArrayList combine(List serverEvents, List localEvents) {
        ArrayList result = new ArrayList();
        for (Object item : serverEvents) {
            IZenroTraApiModel model = (IZenroTraApiModel) item;
            boolean stored = false;
            for (Object local : localEvents) {
                String uuid = ((TblEvent) local).getStrUuid();
                if (uuid != null && model.getStrUuid() != null && uuid.equalsIgnoreCase(model.getStrUuid())) {
                    stored = true;
                    break;
                }
            }
            if (!stored) {
                result.add(model);
            }
        }
        return result;
    }
}
