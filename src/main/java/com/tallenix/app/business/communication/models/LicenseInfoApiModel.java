package com.tallenix.app.business.communication.models;

import java.util.Date;

/**
 * License details, with the client record nested in tblClientEx. Every field is a boxed or
 * reference type and may be null.
 */
public class LicenseInfoApiModel {

    /** License - Expiration Date - public field */
    public Date dtExpirationUtc;

    /** License - Creation Date - public field */
    public Date dtCreationDate;

    /** License - Last Validation Date - public field */
    public Date dtLastValidationUtc;

    /** License - Is Active ? - public field */
    public Boolean bolActive;

    /**
     * Boxed like bolActive, so null has to be handled separately from false.
     */
    public Boolean bolVoided;

    /** public field */
    public Integer intIdSeq;

    /** License - Max Allowed Transfer - public field */
    public Integer intMaxTransfer;

    /** License - Transfer Count - public field */
    public Integer intTransferCount;

    /** License - authentication key - public field */
    public String strAccessKey;

    /** Device Unique Identifier - public field */
    public String strDeviceId;

    /** License - license No - public field */
    public String strLicenseNo;

    /** Username - public field */
    public String strUsername;

    /** strNameClient - public field */
    public String strNameClient;

    /** License - Options - public field */
    public String strOptions;

    /** License - Platform  - public field */
    public String strPlatform;

    public String strProductType;

    /** Client Uuid - public field */
    public String strUuidClient;

    /** public field */
    public ClientApiModel tblClientEx;

}
