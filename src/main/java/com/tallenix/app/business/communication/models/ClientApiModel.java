package com.tallenix.app.business.communication.models;

import java.util.Date;

/**
 * Every field is a boxed or reference type, so each may be null when the value is absent.
 */
public class ClientApiModel {

    /** public field */
    public Date dtCreationDateUtc;

    /** public field */
    public Integer intNbrLotteryAllowed;

    /** public field */
    public Integer intNbrLotteryUsed;

    /** public field */
    public String strApiKey;

    /** public field */
    public String strEmail;

    /** public field */
    public String strName;

    /** public field */
    public String strUuid;

    /** public field */
    public Integer intSymbolNo;

}
