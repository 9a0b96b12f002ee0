package com.tallenix.app.db.entity.theinterface;

import java.util.Date;

/**
 * Getter contract for a change log entry: element type, operation and sub-operation type, old and
 * new values as JSON, user, device, license number, version and comment.
 */
public interface ITblTransaction {

    Date getDtCreationDateUtc();

    Integer getIntVersion();

    String getStrComment();

    String getStrDeviceId();

    String getStrElementType();

    String getStrJsonNewValues();

    String getStrJsonOldValues();

    String getStrLicenseNo();

    String getStrOperType();

    String getStrSubOperType();

    String getStrUserId();

    String getStrUuid();

}
