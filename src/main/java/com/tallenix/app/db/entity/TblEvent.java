/*
 * Holds one event inside an events pool: a name, a description, a location, the event's date and
 * time, and a creation timestamp. The no-argument and field-list constructors set the creation
 * time from the current clock and assign a random uuid when none is supplied. The constructor that
 * takes an ITblEvent copies every field from the source, including its creation time.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.db.entity.theinterface.ITblEvent;

import java.util.Date;
import java.util.UUID;

public class TblEvent implements ITblEvent {

    // Unique system generated id for this Event.
    private String strUuid;
    // Parent Events Pool uuid.
    private String strUuidEventsPool;
    private String strName;
    private String strDesc;
    private String strLocation;
    private Date dtEventDateUtc;  // Contains the date part and the time part.

    @Override
    public Date getDtCreationDateUtc() {
        return dtCreationDateUtc;
    }

    @Override
    public Date getDtEventDateUtc() {
        return dtEventDateUtc;
    }

    @Override
    public String getStrDesc() {
        return strDesc;
    }

    @Override
    public String getStrLocation() {
        return strLocation;
    }

    @Override
    public String getStrName() {
        return strName;
    }

    @Override
    public String getStrUuid() {
        return strUuid;
    }

    @Override
    public String getStrUuidEventsPool() {
        return strUuidEventsPool;
    }

    public void setDtCreationDateUtc(Date dtCreationDateUtc) {
        this.dtCreationDateUtc = dtCreationDateUtc;
    }

    public void setDtEventDateUtc(Date dtEventDateUtc) {
        this.dtEventDateUtc = dtEventDateUtc;
    }

    public void setStrDesc(String strDesc) {
        this.strDesc = strDesc;
    }

    public void setStrLocation(String strLocation) {
        this.strLocation = strLocation;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public void setStrUuid(String strUuid) {
        this.strUuid = strUuid;
    }

    public void setStrUuidEventsPool(String strUuidEventsPool) {
        this.strUuidEventsPool = strUuidEventsPool;
    }

    private Date dtCreationDateUtc;

    /**
     * Sets the creation timestamp to the time of construction. Only the two constructors for new
     * events call it.
     */
    private void initSystemFields() {
        this.dtCreationDateUtc = new Date();
    }

    public TblEvent() {
        initSystemFields();

        this.strUuid = UUID.randomUUID().toString();
        // No parent pool yet; the caller links the event to one with setStrUuidEventsPool.
        this.strUuidEventsPool = null;
        this.strDesc = "";
        this.strLocation = "";

        this.dtEventDateUtc = new Date();  // Set date to today.
    }

    public TblEvent(String strUuid, String strUuidEventsPool, String strName, String strDesc, String strLocation, Date dtEventDateUtc) {
        initSystemFields();

        // Only null triggers a new random uuid. The other arguments are stored as passed,
        // including nulls.
        if (strUuid == null) {
            this.strUuid = UUID.randomUUID().toString();
        } else {
            this.strUuid = strUuid;
        }
        this.strUuidEventsPool = strUuidEventsPool;
        this.strName = strName;
        this.strDesc = strDesc;
        this.strLocation = strLocation;
        this.dtEventDateUtc = dtEventDateUtc;
    }

    public TblEvent(ITblEvent copyFrom) {
        this.strUuid = copyFrom.getStrUuid();
        this.strUuidEventsPool = copyFrom.getStrUuidEventsPool();
        this.strName = copyFrom.getStrName();
        this.strDesc = copyFrom.getStrDesc();
        this.strLocation = copyFrom.getStrLocation();
        // The Date object is shared with the source, not cloned, so changing it through one record
        // affects the other.
        this.dtEventDateUtc = copyFrom.getDtEventDateUtc();

        // Keeps the source's creation time instead of reading the current clock.
        this.dtCreationDateUtc = copyFrom.getDtCreationDateUtc();
    }

}
