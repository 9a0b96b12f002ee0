/*
 * Carries a username and an integer value; each new instance gets a random UUID string as
 * strUuidKey.
 */
package com.tallenix.app.business.communication.models;

import java.util.UUID;

public class IncrLotteryCounterApiModel {

    public String strUsername;

    public String strUuidKey;

    public int intValue;

    public IncrLotteryCounterApiModel(){
        strUuidKey = UUID.randomUUID().toString();
    }
}
