package livedata;

import androidx.lifecycle.LiveData;

import persistence.TrackingLiveData;

/**
 * The LiveData that the database's invalidation tracker hands out for a query: it follows Room's
 * own tracking LiveData, which reruns the query whenever one of its tables changes.
 */
public class LiveTicketData<T> extends TrackingLiveData<T> {

    public LiveTicketData(LiveData<T> source) {
        super(source);
    }
}
