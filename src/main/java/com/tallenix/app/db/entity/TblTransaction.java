/*
 * Records one change entry. It holds who made the change (license number, device id, user id),
 * what kind of change it was (operation, sub-operation, element type), a version number, the old
 * and new values as JSON text, and a comment. Every constructed entry is stamped with a fresh
 * random UUID and the current time by initSystemFields, which both constructors call first. The
 * setters can overwrite any field afterwards, those two included.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.db.entity.theinterface.ITblTransaction;

import java.util.Date;
import java.util.UUID;

public class TblTransaction implements ITblTransaction {

    // Constructors
    public TblTransaction() {
        // Only the UUID and creation time are set; all ten descriptive fields remain null.
        initSystemFields();
    }

    /**
     * Takes no UUID or date, so identity and time always come from initSystemFields. Two entries
     * built from equal arguments still get different UUIDs and possibly different times.
     */
    public TblTransaction(String strLicenseNo,
                          String strDeviceId,
                          String strUserId,
                          String strOperType,
                          String strSubOperType,
                          String strElementType,
                          Integer intVersion,
                          String strJsonOldValues,
                          String strJsonNewValues,
                          String strComment  ) {

        // Touches only strUuid and dtCreationDateUtc, so its order against the assignments below
        // does not change the result.
        initSystemFields();
        this.strLicenseNo = strLicenseNo;
        this.strDeviceId = strDeviceId;
        this.strUserId = strUserId;
        this.strOperType = strOperType;
        this.strSubOperType = strSubOperType;
        this.strElementType = strElementType;
        this.intVersion = intVersion;
        // The JSON is stored as raw text with no parsing or validation, so malformed, empty or
        // null strings are kept exactly as passed.
        this.strJsonOldValues = strJsonOldValues;
        this.strJsonNewValues= strJsonNewValues;
        this.strComment = strComment;
    }

    /**
     * Gives each new object its identity and creation stamp. The Date holds the current instant in
     * milliseconds since the epoch and carries no time zone.
     */
    private void initSystemFields() {
        strUuid = UUID.randomUUID().toString();
        dtCreationDateUtc = new Date();
    }

    // ---------------------------------------------------------------------------------------------
    // Attributes
    private String strUuid;

    private String strLicenseNo;

    private String strDeviceId;

    private String strUserId;

    private String strOperType;

    private String strSubOperType;

    private String strElementType;

    private Integer intVersion;

    private String strJsonOldValues;

    private String strJsonNewValues;

    private String strComment;

    private Date dtCreationDateUtc;

    // ---------------------------------------------------------------------------------------------
    // Interface compliance: getters


    @Override
    public Date getDtCreationDateUtc() {
        return dtCreationDateUtc;
    }

    @Override
    public Integer getIntVersion() {
        return intVersion;
    }

    @Override
    public String getStrComment() {
        return strComment;
    }

    @Override
    public String getStrDeviceId() {
        return strDeviceId;
    }

    @Override
    public String getStrElementType() {
        return strElementType;
    }

    @Override
    public String getStrJsonNewValues() {
        return strJsonNewValues;
    }

    @Override
    public String getStrJsonOldValues() {
        return strJsonOldValues;
    }

    @Override
    public String getStrLicenseNo() {
        return strLicenseNo;
    }

    @Override
    public String getStrOperType() {
        return strOperType;
    }

    @Override
    public String getStrSubOperType() {
        return strSubOperType;
    }

    @Override
    public String getStrUserId() {
        return strUserId;
    }

    @Override
    public String getStrUuid() {
        return strUuid;
    }


    // ---------------------------------------------------------------------------------------------
    // Setters

    public void setDtCreationDateUtc(Date dtCreationDateUtc) {
        // Replaces the stamp set at construction. The passed Date is stored by reference, so later
        // changes to that Date object show here.
        this.dtCreationDateUtc = dtCreationDateUtc;
    }

    public void setIntVersion(Integer intVersion) {
        this.intVersion = intVersion;
    }

    public void setStrComment(String strComment) {
        this.strComment = strComment;
    }

    public void setStrDeviceId(String strDeviceId) {
        this.strDeviceId = strDeviceId;
    }

    public void setStrElementType(String strElementType) {
        this.strElementType = strElementType;
    }

    public void setStrJsonOldValues(String strJsonOldValues) {
        this.strJsonOldValues = strJsonOldValues;
    }

    public void setStrJsonNewValues(String strJsonNewValues) {
        this.strJsonNewValues = strJsonNewValues;
    }

    public void setStrLicenseNo(String strLicenseNo) {
        this.strLicenseNo = strLicenseNo;
    }

    public void setStrOperType(String strOperType) {
        this.strOperType = strOperType;
    }

    public void setStrSubOperType(String strSubOperType) {
        this.strSubOperType = strSubOperType;
    }

    public void setStrUserId(String strUserId) {
        this.strUserId = strUserId;
    }

    /**
     * Replaces the generated UUID; nothing here checks the new value's format or uniqueness.
     */
    public void setStrUuid(String strUuid) {
        this.strUuid = strUuid;
    }

}
