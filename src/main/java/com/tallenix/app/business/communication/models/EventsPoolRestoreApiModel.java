/*
 * Holds the restore data of one events pool as public fields and exposes them through the
 * IEventsPoolRestoreApiModel getters, with plain setters for filling it in. Every getter returns
 * its field exactly as stored, so any of them may return null when the value was never set.
 */
package com.tallenix.app.business.communication.models;

import com.tallenix.app.business.communication.models.theinterface.IEventsPoolRestoreApiModel;

import java.util.Date;

public class EventsPoolRestoreApiModel implements IEventsPoolRestoreApiModel {

    /** Event Pool - Default - public field */
    public Boolean bolDefault;

    /** Creation Date - public field */
    public Date dtCreationDateUtc;

    /** Event Pool Date - public field */
    public Date dtEventsPoolDateUtc;

    /** Description - public field */
    public String strDesc;

    /** License No - public field */
    public String strLicenseNo;

    /** Location - public field */
    public String strLocation;

    /** Name - public field */
    public String strName;

    /** Event Pool Uuid - public field */
    public String strUuid;

    /** Client Uuid - public field */
    public String strUuidClient;

    /**
     * bolDefault is a boxed Boolean, so a caller that uses the result directly in a condition gets
     * a NullPointerException when it is unset.
     */
    @Override
    public Boolean getBolDefault() {
        return bolDefault;
    }

    @Override
    public Date getDtCreationDateUtc() {
        return dtCreationDateUtc;
    }

    /**
     * The stored Date object itself is returned, so a caller that changes it also changes this
     * model.
     */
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

    /**
     * Setters only assign; nothing is checked, so null values are accepted as given.
     */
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
}
