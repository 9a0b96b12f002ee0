/*
 * Copies one transaction record into a flat object of public fields. The constructor reads all
 * twelve values from an ITblTransaction in a single pass, after which the strings no longer depend
 * on the source, but the creation Date is the same object.
 */
package com.tallenix.app.business.communication.models;

import com.tallenix.app.db.entity.theinterface.ITblTransaction;

import java.util.Date;

public class TransactionApiModel {

    public String strUuid;

    public String strLicenseNo;

    public String strDeviceId;
    
    /** @see:ITblTransaction */
    public String strUserId;
    
    public String strOperType;
    
    public String strSubOperType;
    
    public String strElementType;

    public Integer intVersion;

    public String strJsonOldValues;

    public String strJsonNewValues;

    public String strComment;

    public Date dtCreationDateUtc;

    /**
     * orig must not be null, or the first getter call throws; each value, including null, is taken
     * over unchanged, and intVersion stays boxed, so it may be null.
     */
    public TransactionApiModel(ITblTransaction orig){
        strUuid = orig.getStrUuid();
        strLicenseNo = orig.getStrLicenseNo();
        strDeviceId = orig.getStrDeviceId();
        strUserId = orig.getStrUserId();
        strOperType = orig.getStrOperType();
        strSubOperType = orig.getStrSubOperType();
        strElementType = orig.getStrElementType();
        intVersion = orig.getIntVersion();
        strJsonOldValues = orig.getStrJsonOldValues();
        strJsonNewValues = orig.getStrJsonNewValues();
        strComment = orig.getStrComment();
        dtCreationDateUtc = orig.getDtCreationDateUtc();
    }
}
