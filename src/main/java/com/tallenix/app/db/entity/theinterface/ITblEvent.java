/*
 * Getter contract for an event row, linked to an events pool by UUID, with event date, location
 * and descriptive text.
 */
package com.tallenix.app.db.entity.theinterface;

import java.util.Date;

public interface ITblEvent {

    Date getDtCreationDateUtc();

    Date getDtEventDateUtc();

    String getStrDesc();

    String getStrLocation();

    String getStrName();

    String getStrUuid();

    String getStrUuidEventsPool();

}
