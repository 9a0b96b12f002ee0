/*
 * Holds one events pool owned by a client: a name, a description, a location, a license number, a
 * default flag, the pool's date and time, and a creation timestamp. The no-argument and field-list
 * constructors set the creation time from the current clock and fall back to a random uuid. The
 * two copy-style constructors, one from an ITblEventsPool and one from an
 * EventsPoolRestoreApiModel, take every field from their source, creation time included. The
 * constructor from the restore model therefore rebuilds a pool with its stored uuid and timestamp
 * instead of issuing new ones.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.business.communication.models.EventsPoolRestoreApiModel;
import com.tallenix.app.db.entity.theinterface.ITblEventsPool;

import java.util.Date;
import java.util.UUID;

public class TblEventsPool implements ITblEventsPool {

    private Date dtCreationDateUtc;

    private Date dtEventsPoolDateUtc;  // Contains the date part and the time part. Today by default.
    private Boolean bolDefault;   // Default Events Pool
    private String strDesc;
    private String strLicenseNo;
    private String strLocation;

    private String strName;
    // Unique system generated id for this Events Pool.
    private String strUuid;
    // Parent client uuid.
    private String strUuidClient;

    @Override
    public Boolean getBolDefault() {
        return bolDefault;
    }

    @Override
    public Date getDtCreationDateUtc() {
        return dtCreationDateUtc;
    }

    @Override
    public Date getDtEventsPoolDateUtc() {
        return dtEventsPoolDateUtc;
    }

    @Override
    public String getStrDesc() {
        return strDesc;
    }

    @Override
    public String getStrLicenseNo() {
        return strLicenseNo;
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
    public String getStrUuidClient() {
        return strUuidClient;
    }

    public void setBolDefault(Boolean bolDefault) {
        this.bolDefault = bolDefault;
    }

    public void setDtCreationDateUtc(Date dtCreationDateUtc) {
        this.dtCreationDateUtc = dtCreationDateUtc;
    }

    public void setDtEventsPoolDateUtc(Date dtEventsPoolDateUtc) {
        this.dtEventsPoolDateUtc = dtEventsPoolDateUtc;
    }

    public void setStrDesc(String strDesc) {
        this.strDesc = strDesc;
    }

    public void setStrLicenseNo(String strLicenseNo) {
        this.strLicenseNo = strLicenseNo;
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

    public void setStrUuidClient(String strUuidClient) {
        this.strUuidClient = strUuidClient;
    }

    /**
     * Only the constructors for new pools call this. The copy and restore constructors take the
     * timestamp from their source instead.
     */
    private void initSystemFields() {
        this.dtCreationDateUtc = new Date();
    }

    public TblEventsPool() {
        initSystemFields();

        this.strUuid = UUID.randomUUID().toString();
        // No owning client until setStrUuidClient is called.
        this.strUuidClient = null;
        this.strDesc = "";
        this.strLocation = "";
        this.strLicenseNo = "";
        // A new pool is not flagged as the default unless a caller sets the flag.
        this.bolDefault = false;

        this.dtEventsPoolDateUtc = new Date();  // Set date to today.
    }

    public TblEventsPool(String strUuid, String strUuidClient, String strName, String strDesc, String strLocation, String strLicenseNo, Boolean bolDefault, Date dtEventsPoolDateUtc) {
        initSystemFields();

        // A null uuid is replaced by a random one. Every other argument, nulls included, is stored
        // unchanged.
        if (strUuid == null) {
            this.strUuid = UUID.randomUUID().toString();
        } else {
            this.strUuid = strUuid;
        }
        this.strUuidClient = strUuidClient;
        this.strName = strName;
        this.strDesc = strDesc;
        this.strLocation = strLocation;
        this.strLicenseNo = strLicenseNo;
        this.bolDefault = bolDefault;
        this.dtEventsPoolDateUtc = dtEventsPoolDateUtc;
    }

    public TblEventsPool(ITblEventsPool copyFrom) {
        this.strUuid = copyFrom.getStrUuid();
        this.strUuidClient = copyFrom.getStrUuidClient();
        this.strName = copyFrom.getStrName();
        this.strDesc = copyFrom.getStrDesc();
        this.strLocation = copyFrom.getStrLocation();
        this.strLicenseNo = copyFrom.getStrLicenseNo();
        this.bolDefault = copyFrom.getBolDefault();
        // The Date objects are shared with the source, not cloned.
        this.dtEventsPoolDateUtc = copyFrom.getDtEventsPoolDateUtc();

        this.dtCreationDateUtc = copyFrom.getDtCreationDateUtc();
    }

    public TblEventsPool(EventsPoolRestoreApiModel apiModel) {
        // A null uuid from the model is kept as null, because this constructor has no random
        // fallback like the field-list constructor.
        this.strUuid = apiModel.getStrUuid();
        this.strUuidClient = apiModel.getStrUuidClient();
        this.strName = apiModel.getStrName();
        this.strDesc = apiModel.getStrDesc();
        this.strLocation = apiModel.getStrLocation();
        this.strLicenseNo = apiModel.getStrLicenseNo();
        this.bolDefault = apiModel.getBolDefault();
        this.dtEventsPoolDateUtc = apiModel.getDtEventsPoolDateUtc();

        // The creation time comes from the model, so a restored pool reports the timestamp it
        // carried rather than the time of the restore.
        this.dtCreationDateUtc = apiModel.getDtCreationDateUtc();
    }
}
