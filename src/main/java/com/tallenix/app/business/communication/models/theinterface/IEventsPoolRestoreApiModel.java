/*
 * Read-only view of an events pool's restore data: nine getters, and no way for a caller to change
 * the values.
 */
package com.tallenix.app.business.communication.models.theinterface;

import java.util.Date;

/** Restores info of the event pool */
public interface IEventsPoolRestoreApiModel {

    Boolean getBolDefault();

    Date getDtCreationDateUtc();

    Date getDtEventsPoolDateUtc();

    String getStrDesc();

    String getStrLicenseNo();

    String getStrLocation();

    String getStrName();

    String getStrUuid();

    String getStrUuidClient();

}
