/*
 * Getter contract for an events pool row, linked to a client by UUID, with a license number,
 * default flag, date, location and text.
 */
package com.tallenix.app.db.entity.theinterface;

import java.util.Date;

public interface ITblEventsPool {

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
