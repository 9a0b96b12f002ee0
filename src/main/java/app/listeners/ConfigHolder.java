package app.listeners;

import com.tallenix.app.db.entity.TblEvent;

/**
 * Told the event found by a background lookup, or the message of the failure.
 */
public interface ConfigHolder {
    void setEvent(TblEvent event);

    void onMessage(String message);
}
