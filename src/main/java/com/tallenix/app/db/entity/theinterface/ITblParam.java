package com.tallenix.app.db.entity.theinterface;

/**
 * Getter contract for a stored parameter row: JSON text tagged with a class and subclass name, a
 * username and a UUID.
 */
public interface ITblParam {

    String getStrClassName();

    String getStrJsonValue();

    String getStrSubClassName();

    String getStrUsername();

    String getStrUuid();

}
