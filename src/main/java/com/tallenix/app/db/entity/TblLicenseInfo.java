/*
 * Holds one license record for the app and derives license state from its access key. A caller
 * sets strAccessKey and calls parseFullKey, which first runs isValidKey: a checksum, the block
 * layout, and a partial key recomputed by generatePartialKeyLocally from
 * LicenseManager.getDeviceId(). It then fills product type, platform, options, expiration date and
 * intLicenseStatus from the key blocks. The is*Edition and is*License checks read those fields,
 * while the remaining-days, warning and remote-validation methods compare the stored dates with
 * the system clock. CopyFrom and the full constructor load the same fields from another record or
 * from an API model.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.business.communication.models.LicenseInfoApiModel;
import com.tallenix.app.db.entity.theinterface.ITblLicenseInfo;

import app.license.LicenseManager;

import java.util.Calendar;
import java.util.Date;

import util.JsonMapper;

public class TblLicenseInfo implements ITblLicenseInfo
{

    //#################################################
    // Class constructors.
    //#################################################

    public TblLicenseInfo()
    {
        // Stamps dtCreationDateUtc with the current time. Neither CopyFrom nor the full
        // constructor sets it, so records built those ways keep their previous value or null until
        // setDtCreationDateUtc is called.
        this.initSystemFields();
        this.strLicenseNo = "";
        this.strUuidClient = "";
        this.strUsername = "";
        this.bolVoided = false;
        this.strProductType = "F"; //--> At app startup, initialize it with "trial version".
        this.strPlatform = "A"; //--> Android.
        this.strOptions = "00";
        this.dtExpirationUtc = null; //--> No expiration date.
        this.strDeviceId = "";
        // With a null key, isValidKey and parseFullKey cannot be called until setStrAccessKey
        // supplies one, because both call methods on the key.
        this.strAccessKey = null;
        this.intTransferCount = this.intMaxTransfer = 0;
        this.dtLastValidationUtc = null;
        // Status 1 is the unregistered state. isRegisteredLicense tests for 2 and isExpiredLicense
        // tests for 3, and parseFullKey moves the record between these values.
        this.intLicenseStatus = 1;
        this.dtLastExpirationWarningUtc = null;
    }

    /**
     * Copies every persisted value field by field except dtCreationDateUtc, which keeps this
     * object's own value.
     */
    public void CopyFrom(ITblLicenseInfo source)
    {
        this.intIdSeq = source.getIntIdSeq();
        this.strLicenseNo = source.getStrLicenseNo();
        this.strUuidClient = source.getStrUuidClient();
        this.strUsername = source.getStrUsername();
        this.bolVoided = source.getBolVoided();
        this.strProductType = source.getStrProductType();
        this.strPlatform = source.getStrPlatform();
        this.strOptions = source.getStrOptions();
        this.dtExpirationUtc = source.getDtExpirationUtc();
        this.strDeviceId = source.getStrDeviceId();
        this.strAccessKey = source.getStrAccessKey();
        this.intTransferCount = source.getIntTransferCount();
        this.intMaxTransfer = source.getIntMaxTransfer();
        this.dtLastValidationUtc = source.getDtLastValidationUtc();
        this.intLicenseStatus = source.getIntLicenseStatus();
        this.dtLastExpirationWarningUtc = source.getDtLastExpirationWarningUtc();
    }

    /**
     * Copies the API model's public fields. intLicenseStatus, dtLastExpirationWarningUtc and
     * dtCreationDateUtc are not copied and keep their current values, so the status still has to
     * come from parseFullKey or setIntLicenseStatus.
     */
    public void CopyFrom(LicenseInfoApiModel source)
    {
        this.intIdSeq = source.intIdSeq;
        this.strLicenseNo = source.strLicenseNo;
        this.strUuidClient = source.strUuidClient;
        this.strUsername = source.strUsername;
        this.bolVoided = source.bolVoided;
        this.strProductType = source.strProductType;
        this.strPlatform = source.strPlatform;
        this.strOptions = source.strOptions;
        this.dtExpirationUtc = source.dtExpirationUtc;
        this.strDeviceId = source.strDeviceId;
        this.strAccessKey = source.strAccessKey;
        this.intTransferCount = source.intTransferCount;
        this.intMaxTransfer = source.intMaxTransfer;
        this.dtLastValidationUtc = source.dtLastValidationUtc;
    }

    /**
     * Loads every field as given, with no defaults. dtCreationDateUtc stays null because
     * initSystemFields is not called here.
     */
    public TblLicenseInfo(Integer intIdSeq, String strLicenseNo, String strUuidClient, String strUsername, Boolean bolVoided,
                          String strProductType, String strPlatform, String strOptions, Date dtExpirationUtc, String strDeviceId,
                          String strAccessKey, Integer intTransferCount, Integer intMaxTransfer, Date dtLastValidationUtc,
                          Integer intLicenseStatus, Date dtLastExpirationWarningUtc) {
        this.intIdSeq = intIdSeq;
        this.strLicenseNo = strLicenseNo;
        this.strUuidClient = strUuidClient;
        this.strUsername = strUsername;
        this.bolVoided = bolVoided;
        this.strProductType = strProductType;
        this.strPlatform = strPlatform;
        this.strOptions = strOptions;
        this.dtExpirationUtc = dtExpirationUtc;
        this.strDeviceId = strDeviceId;
        this.strAccessKey = strAccessKey;
        this.intTransferCount = intTransferCount;
        this.intMaxTransfer = intMaxTransfer;
        this.dtLastValidationUtc = dtLastValidationUtc;
        this.intLicenseStatus = intLicenseStatus;
        this.dtLastExpirationWarningUtc = dtLastExpirationWarningUtc;
    }


    //#################################################
    // Class member variables.
    //#################################################

    private Integer intIdSeq;
    private String strLicenseNo;
    private String strUuidClient;
    private String strUsername;
    private Boolean bolVoided;               //--> License was invalidated.
    private String strProductType;
    private String strPlatform;              //--> A=Android.
    private String strOptions;               //--> Sono richiesti 2 caratteri.
    private Date dtExpirationUtc;
    private String strDeviceId;
    private String strAccessKey;             //--> Sono richiesti 23 caratteri.
    private Integer intTransferCount;
    private Integer intMaxTransfer;
    private Date dtLastValidationUtc;
    private Integer intLicenseStatus;
    private Date dtLastExpirationWarningUtc; //--> Serve per evitare di visualizzare continuamente il messaggio di "licenza sta per scadere".
    private Date dtCreationDateUtc;


    //#################################################
    // Class methods.
    //#################################################

    /**
     * Create a partial key for the entered device-id.
     *
     * @param strDeviceId            Device id for which you want to generate the partial key.
     * @param intIdPublicKeyModifier Modifier value read from the access key.
     * @return Return partial key as a string of up to 8 characters, or an empty string if the device id is shorter than 5 characters.
     */
    private static String generatePartialKeyLocally(String strDeviceId, Integer intIdPublicKeyModifier) throws Exception {
        // A device id of four characters or fewer yields an empty partial key, and isValidKey then
        // compares that empty string against the key's third block.
        if (strDeviceId.length() < 5)
            return "";
        // Characters after the first four are read as hex. Non-hex text, or a value above
        // Long.MAX_VALUE, makes Long.parseLong throw NumberFormatException, which propagates out
        // through isValidKey and parseFullKey.
        Long lngDeviceId = Long.parseLong(strDeviceId.substring(4), 16);
        lngDeviceId = lngDeviceId & 0xFFFFFFFFL;  //Cast to unsigned 32 bit int.
        // Each step is masked back to 32 bits, so the arithmetic wraps like unsigned 32-bit ints
        // and every product stays far inside long range. For example, a suffix of 0000000A gives
        // 10, which becomes 335672 before the first multiplication.
        lngDeviceId = lngDeviceId + (long)335662;
        lngDeviceId = lngDeviceId & 0xFFFFFFFFL;
        lngDeviceId = lngDeviceId * 146387;
        lngDeviceId = lngDeviceId & 0xFFFFFFFFL;
        lngDeviceId = lngDeviceId * (long)intIdPublicKeyModifier;
        lngDeviceId = lngDeviceId & 0xFFFFFFFFL;
        // The masked value is below 2^32, so %08X gives exactly eight upper-case hex digits,
        // zero-padded on the left.
        String strPartialKey = String.format("%08X", lngDeviceId);
        if (strPartialKey.length() > 8)
            strPartialKey = strPartialKey.substring(0, 8);
        return  strPartialKey;
    }

    private void initSystemFields() {
        this.dtCreationDateUtc = new Date();
    }


    //#################################################
    // Class method (public interface implementation).
    //#################################################

    @Override
    public Boolean getBolVoided() {return this.bolVoided;}

    @Override
    public Date getDtCreationDateUtc() {return this.dtCreationDateUtc;}

    @Override
    public Date getDtExpirationUtc() {return this.dtExpirationUtc;}

    @Override
    public Date getDtLastExpirationWarningUtc() {return this.dtLastExpirationWarningUtc;}

    @Override
    public Date getDtLastValidationUtc() {return this.dtLastValidationUtc;}

    @Override
    public Integer getIntIdSeq() {return this.intIdSeq;}

    @Override
    public Integer getIntLicenseStatus() {return this.intLicenseStatus;}

    @Override
    public Integer getIntMaxTransfer() {return this.intMaxTransfer;}

    @Override
    public Integer getIntTransferCount() {return this.intTransferCount;}

    /**
     * Get remaining days before the license expiration date.
     * @return Number of days.
     */
    public Integer getRemainingDaysBeforeExpiration() {
        // A missing expiration date is reported as 9999 days, so it never falls inside the 30-day
        // warning window.
        if(this.dtExpirationUtc == null)
            return 9999;
        Long lngMillisec = this.dtExpirationUtc.getTime() - System.currentTimeMillis();
        // An expiration already in the past gives 0 days.
        if (lngMillisec < 0)
            return 0;
        // Whole days are floored and then one is added, so any partial day counts as a full day.
        // With 36 hours left the result is 1 + 1 = 2, and with 1 ms left it is 1.
        return (int)(lngMillisec / (long)(24 * 60 * 60 * 1000)) + 1;
    }

    @Override
    public String getStrAccessKey() {return this.strAccessKey;}

    @Override
    public String getStrDeviceId() {return this.strDeviceId;}

    @Override
    public String getStrLicenseNo() {return this.strLicenseNo;}

    @Override
    public String getStrOptions() {return this.strOptions;}

    @Override
    public String getStrPlatform() {return this.strPlatform;}

    @Override
    public String getStrProductType() {return this.strProductType;}

    @Override
    public String getStrUsername() {return this.strUsername;}

    @Override
    public String getStrUuidClient() {return this.strUuidClient;}

    @Override
    public Boolean isBasicEdition() {
        // Editions are single letters taken from the second character of the key's first block: B,
        // S, P and U, plus F, which the default constructor sets. A null product type throws
        // NullPointerException.
        return this.strProductType.equals("B");
    }
    @Override
    public Boolean isExpiredLicense() {
        // Unboxing a null intLicenseStatus here throws NullPointerException. The default
        // constructor sets it to 1.
        return this.intLicenseStatus == 3;
    }

    @Override
    public Boolean isProfessionalEdition() {
        return this.strProductType.equals("P");
    }

    @Override
    public Boolean isRegisteredLicense() {
        return this.intLicenseStatus == 2;
    }

    @Override
    public Boolean isStandardEdition() {
        return this.strProductType.equals("S");
    }

    @Override
    public Boolean isTrialEdition() {
        return this.strProductType.equals("F");
    }

    @Override
    public Boolean isUltimateEdition() {
        return this.strProductType.equals("U");
    }

    /**
     * Check if the current license access key is valid (checksum matching and device id associated with the current app).
     * @return True is the license is valid.
     */
    public Boolean isValidKey() throws Exception {
        // Upper-casing before summing makes the check case-insensitive, because the checksum uses
        // character codes.
        String str = this.strAccessKey.toUpperCase();
        final int intAccessKeyLen = 23;
        int i, len = str.length();
        Long lngChecksum;
        // The expected layout is four dash-separated blocks, 23 characters in total, with the last
        // two characters holding the checksum.
        if (len != intAccessKeyLen)
            return false;
        lngChecksum = 0L;
        // Weighted sum: each of the first 21 characters' code is multiplied by its 1-based
        // position, so swapping two different characters changes the sum.
        for (i = 0; i < len - 2; i++) {  //-2 is for exclude last 2 chars (they are the checksum)
            lngChecksum += (long)str.charAt(i) * (long)(i + 1);
        }
        // Only the last two hex digits of the sum are compared with the key's last two characters.
        // A sum of 0x1A2B requires the key to end in 2B.
        String strChecksum = String.format("%X", lngChecksum);
        if (!strChecksum.substring(strChecksum.length() - 2).equals(str.substring(str.length() - 2)))
            return false; //Checksum not matching.
        // Block 0 holds A, the edition letter, the platform letter and two option characters.
        // Block 1 holds the expiry or FFFFF, block 2 the device partial key, and block 3 ends with
        // the checksum.
        String[] arrKey = str.split("-");
        if (arrKey.length != 4)
            return false; //Numero dei blocchi inatteso.
        if (arrKey[0].charAt(0) != 'A')
            return false; //Invalid key prefix.
        if (arrKey[0].charAt(1) != 'F' &&
                arrKey[0].charAt(1) != 'B' &&
                arrKey[0].charAt(1) != 'S' &&
                arrKey[0].charAt(1) != 'P' &&
                arrKey[0].charAt(1) != 'U')
            return false; //Invalid product edition.
        if (arrKey[0].charAt(2) != 'A')
            return false; //Only android platform is allowed.
        // The first two characters of block 1, read as hex, form the modifier; parseFullKey reads
        // the same two characters as the year offset. A non-hex pair throws NumberFormatException.
        Integer intIdPublicKeyModifier = Integer.parseInt("" + arrKey[1].charAt(0) + arrKey[1].charAt(1), 16);
        // The partial key is recomputed from the id LicenseManager.getDeviceId() reports for the
        // running device, not from the stored strDeviceId. This ties the key to that device id.
        if (!arrKey[2].equals(TblLicenseInfo.generatePartialKeyLocally(LicenseManager.getDeviceId(), intIdPublicKeyModifier))) {
            return false; //Unexpected partial key.
        }
        return true; //The license is valid.
    }

    /**
     * Parse a full access key into the single variables (all of them). Set also license status.
     */
    public void parseFullKey() throws Exception {
        // The key is validated before any field is changed. An invalid key only sets status 1 and
        // leaves product type, platform, options and expiration as they were.
        if (this.isValidKey()) {

            // Stores the upper-cased form so that later reads see the same text isValidKey
            // checked.
            this.strAccessKey = this.strAccessKey.toUpperCase();
            String arrKey[] = this.strAccessKey.split("-");
            if (arrKey.length != 4)
                return;
            this.strProductType = arrKey[0].substring(1, 2);
            this.strPlatform = arrKey[0].substring(2, 3);
            this.strOptions = arrKey[0].substring(3, 5);

            //Check if license has expired:
            if (arrKey[1].equals("FFFFF")) {
                // A block 1 of FFFFF means no expiration: the status becomes registered and the
                // expiration date null, which getRemainingDaysBeforeExpiration reports as 9999.
                this.intLicenseStatus = 2;
                this.dtExpirationUtc = null;
                return;
            }
            // Otherwise block 1 encodes the expiry in hex: two digits of years after 2000, one
            // digit of month and two digits of day.
            int y = Integer.parseInt(arrKey[1].substring(0, 2), 16) + (int)2000;
            int m = Integer.parseInt(arrKey[1].substring(2, 3), 16);
            int d = Integer.parseInt(arrKey[1].substring(3, 5), 16);
            if (y < 1970) {
                this.intLicenseStatus = 3;
                return;
            }

            // Calendar.set(year, month, day) keeps the current time of day and the default time
            // zone. Calendar is lenient by default, so a month digit of 0 or above 12, or an
            // out-of-range day, rolls into a neighbouring month or year instead of failing.
            Calendar cal = Calendar.getInstance();
            cal.set(y, m - 1, d);
            this.dtExpirationUtc = cal.getTime();
            // An expiration at or before now gives status 3 (expired); a later one gives status 2
            // (registered).
            if (this.dtExpirationUtc.getTime() <= System.currentTimeMillis())
                this.intLicenseStatus = 3;
            else
                this.intLicenseStatus = 2;
        }
        else {
            this.intLicenseStatus = 1; //Invalid key.
        }
    }

    public void setBolVoided(Boolean bolVoided) {
        this.bolVoided = bolVoided;
    }

    public void setDtCreationDateUtc(Date dtCreationDateUtc) {this.dtCreationDateUtc = dtCreationDateUtc;}

    public void setDtExpirationUtc(Date strExpiration) {
        this.dtExpirationUtc = strExpiration;
    }

    public void setDtLastExpirationWarningUtc(Date dtLastExpirationWarningUtc) {
        this.dtLastExpirationWarningUtc = dtLastExpirationWarningUtc;
    }

    public void setDtLastValidationUtc(Date dtLastValidationUtc) {
        this.dtLastValidationUtc = dtLastValidationUtc;
    }

    public void setIntIdSeq(Integer intIdSeq) {this.intIdSeq = intIdSeq;}

    public void setIntLicenseStatus(Integer intLicenseStatus) {
        this.intLicenseStatus = intLicenseStatus;
    }

    public void setIntMaxTransfer(Integer intMaxTransfer) {
        this.intMaxTransfer = intMaxTransfer;
    }

    public void setIntTransferCount(Integer intTransferCount) {
        this.intTransferCount = intTransferCount;
    }

    public void setStrAccessKey(String strAccessKey) {
        this.strAccessKey = strAccessKey;
    }

    public void setStrDeviceId(String strDeviceId) {
        this.strDeviceId = strDeviceId;
    }

    public void setStrLicenseNo(String strLicenseNo) {this.strLicenseNo = strLicenseNo;}

    public void setStrOptions(String strOptions) {
        this.strOptions = strOptions;
    }

    public void setStrPlatform(String strPlatform) {
        this.strPlatform = strPlatform;
    }

    public void setStrProductType(String strProductType) {this.strProductType = strProductType;}

    public void setStrUsername(String strUsername) {
        this.strUsername = strUsername;
    }

    public void setStrUuidClient(String strUuidClient) {
        this.strUuidClient = strUuidClient;
    }

    /**
     * Check if it's time to show warning licence message.
     * @return True is it's time to show the almost expired warning.
     */
    public Boolean timeToShowAlmostExpiredWarning() {
        // Only licenses that have an expiration date and at most 30 remaining days qualify. With
        // 31 days left this returns false; with 30 it goes on to check the last warning.
        if (this.dtExpirationUtc == null)
            return false;
        if (this.getRemainingDaysBeforeExpiration() > 30)
            return false; //the max msg interval is 1 month from the expiration date.
        // If no warning has been shown yet, warn now. Otherwise at least 24 hours must have passed
        // since dtLastExpirationWarningUtc. This method never updates that field, so the caller
        // must set it after showing the warning.
        if (this.dtLastExpirationWarningUtc == null)
            return true;
        Long diffMilliSec = System.currentTimeMillis() - this.dtLastExpirationWarningUtc.getTime();
        if (diffMilliSec >= (long)(24 * 60 * 60 * 1000))
            return true; //the interval between two msgs is 1 day or more.
        else
            return false;
    }

    public Boolean timeToValidateLicenseRemotely() {
        // Whether the key counts as missing is decided by JsonMapper.isEmpty.
        if (JsonMapper.isEmpty(this.strAccessKey))
            return false; //Missing key.
        if (this.dtLastValidationUtc == null)
            return true; //First time validation.
        Long diffMilliSec = System.currentTimeMillis() - this.dtLastValidationUtc.getTime();
        // 2 h 59 min is 7,200,000 + 3,540,000 = 10,740,000 ms, measured from dtLastValidationUtc,
        // which this method does not update.
        if (diffMilliSec >= (long)(2 * 60 * 60 * 1000 + 59 * 60 * 1000)) //Every 2 hours and 59 mins.
            return true; //It's time.
        else
            return false;
    }


}
