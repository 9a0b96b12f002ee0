/*
 * Getter contract for a license record tied to a client, device and username: creation,
 * expiration, last warning and last validation times, a status code, transfer count against a
 * maximum, access key, options, platform and product type. It also declares Boolean checks for
 * edition and license state, whose logic is left to implementing classes.
 */
package com.tallenix.app.db.entity.theinterface;

import java.util.Date;

public interface ITblLicenseInfo {

    Boolean getBolVoided();

    Date getDtCreationDateUtc();

    Date getDtExpirationUtc();

    Date getDtLastExpirationWarningUtc();

    Date getDtLastValidationUtc();

    Integer getIntIdSeq();

    Integer getIntLicenseStatus();

    Integer getIntMaxTransfer();

    Integer getIntTransferCount();

    String getStrAccessKey();

    String getStrDeviceId();

    String getStrLicenseNo();

    String getStrOptions();

    String getStrPlatform();

    String getStrProductType();

    String getStrUsername();

    String getStrUuidClient();

    Boolean isBasicEdition();

    Boolean isExpiredLicense();

    Boolean isProfessionalEdition();

    Boolean isRegisteredLicense();

    Boolean isStandardEdition();

    Boolean isTrialEdition();

    Boolean isUltimateEdition();

}
