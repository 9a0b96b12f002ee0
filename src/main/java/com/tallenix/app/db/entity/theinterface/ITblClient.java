/*
 * Getter contract for a client record: creation time, allowed and used lottery counts, symbol
 * number, API key, email, name and UUID.
 */
package com.tallenix.app.db.entity.theinterface;

import java.util.Date;

public interface ITblClient {

    Date getDtCreationDateUtc();

    Integer getIntNbrLotteryAllowed();

    Integer getIntNbrLotteryUsed();

    Integer getIntSymbolNo();

    String getStrApiKey();

    String getStrEmail();

    String getStrName();

    String getStrUuid();

}
