/*
 * Auth settings: a security code and a primitive auto-reconnect flag that is never null.
 */
package com.tallenix.app.db.entity.theinterface.param;

public interface IParamAuth {

    String getStrSecurityCode();

    boolean isBolAutoReconnect();

}
