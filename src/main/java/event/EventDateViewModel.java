package event;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.d0_2;

import java.util.Calendar;
import java.util.Date;

public final class EventDateViewModel extends AndroidViewModel {
    public Date expiryDate;
    public d0_2 liveEvent;

    public EventDateViewModel(Application application) {
        super(application);
    }

    // The date the copies get: the picked date, then that day at each event's time of day.
    public final void setExpiry(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        this.expiryDate = calendar.getTime();
    }
}
