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

    // The expiry is one year after the given date
    public final void setExpiry(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Field 1 is YEAR. Calendar pins the day, so February 29 becomes February 28 of the next
        // year.
        calendar.add(1, 1);
        this.expiryDate = calendar.getTime();
    }
}
