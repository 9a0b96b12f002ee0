package persistence;

import androidx.lifecycle.LiveData;

/** The LiveData of a Room query, as the lottery list holds it (see o1.q_2). */
public class TrackingLiveData<T> extends o1.q_2<T> {

    public TrackingLiveData(LiveData<T> source) {
        super(source);
    }
}
