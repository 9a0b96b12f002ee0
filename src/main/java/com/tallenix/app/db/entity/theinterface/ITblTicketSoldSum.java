package com.tallenix.app.db.entity.theinterface;

import java.util.Date;

/**
 * Getter contract for a hit count kept per lottery and ticket configuration, with its last update
 * time.
 */
public interface ITblTicketSoldSum {

    Date getDtLastUpdateUtc();

    Integer getIntNbrOfHits();

    String getStrUuid();

    String getStrUuidLottery();

    String getStrUuidTicketConfig();

}
