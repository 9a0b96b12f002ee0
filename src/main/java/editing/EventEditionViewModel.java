package editing;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.callbacks.MultiCallbackAdapter;

import app.callbacks.FragmentTaskHandler;
import app.data.ReceiptPrinter;
import app.sync.DbTask;
import app.task2.CallbackHolder;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.entity.TblEvent;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import persistence.TrackingLiveData;

/**
 * Holds the event edited by EventEditionFragment (strUuidEvent argument) and saves it. isNewEvent
 * is set by the fragment's handler once the first value arrives: a null event means a new one.
 */
public class EventEditionViewModel extends AndroidViewModel {
    public final MultiCallbackAdapter repository;
    public final String eventUuid;
    public final TrackingLiveData liveEvent;
    public Boolean isNewEvent = Boolean.FALSE;

    public EventEditionViewModel(Application application, String eventUuid) {
        super(application);
        this.repository = ((BasicApp) application).getEventRepository();
        this.eventUuid = eventUuid;
        this.liveEvent = this.repository.observeEvent(eventUuid);
    }

    /**
     * Writes the event off the main thread: a new event (DbTask 10) gets the uuid of the screen (a
     * fresh one when none) and the given pool, and its INSERT transaction is posted
     * (CallbackHolder.insertEventLog); an existing one (DbTask 9) keeps its uuid, pool and creation
     * date, and its UPDATE transaction is posted (ReceiptPrinter kind 4). The listener gets onDone,
     * or onMessage with the error text.
     */
    public final void save(String poolUuid, String name, String location, String desc, Date date,
                           FragmentTaskHandler listener) {
        TblEvent current = (TblEvent) this.liveEvent.d();
        if (this.isNewEvent.booleanValue() || current == null) {
            TblEvent event = new TblEvent(this.eventUuid, poolUuid, name, desc, location, date);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new DbTask(this.repository, event, new CallbackHolder(event, listener, 16, false), 10));
            executor.shutdown();
        } else {
            TblEvent event = new TblEvent(current);
            event.setStrName(name);
            event.setStrLocation(location);
            event.setStrDesc(desc);
            event.setDtEventDateUtc(date);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new DbTask(this.repository, event, new ReceiptPrinter(this, event, listener, 4), 9));
            executor.shutdown();
        }
    }
}
