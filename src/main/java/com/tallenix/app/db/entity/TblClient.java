/*
 * Holds one client record in memory: a uuid that is either generated or supplied, a name, an
 * email, an API key, a symbol number, two lottery counters and a creation timestamp. The
 * no-argument and field-list constructors set the creation time from the current clock. The
 * constructor that takes another ITblClient carries over the source's timestamp, so the copy
 * reports the same creation time. CopyFrom overwrites the seven data fields from a ClientApiModel
 * and leaves the creation timestamp as it was.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.business.communication.models.ClientApiModel;
import com.tallenix.app.db.entity.theinterface.ITblClient;

import java.util.Date;
import java.util.UUID;

public class TblClient implements ITblClient {
    private String strUuid;  // Unique system generated id for this client.

    private String strName;
    private String strEmail; // Client email address.
    private String strApiKey;  // API key of the client.
    private Integer intSymbolNo;
    private Integer intNbrLotteryAllowed;
    private Integer intNbrLotteryUsed;

    @Override
    public Date getDtCreationDateUtc() {
        return dtCreationDateUtc;
    }

    @Override
    public Integer getIntNbrLotteryAllowed() {
        return intNbrLotteryAllowed;
    }

    @Override
    public Integer getIntNbrLotteryUsed() {
        return intNbrLotteryUsed;
    }

    @Override
    public Integer getIntSymbolNo() {
        return intSymbolNo;
    }

    @Override
    public String getStrApiKey() {
        return strApiKey;
    }

    @Override
    public String getStrEmail() {
        return strEmail;
    }

    @Override
    public String getStrName() {
        return strName;
    }

    @Override
    public String getStrUuid() {
        return strUuid;
    }

    public void setDtCreationDateUtc(Date dtCreationDateUtc) {
        this.dtCreationDateUtc = dtCreationDateUtc;
    }

    public void setIntNbrLotteryAllowed(Integer intNbrLotteryAllowed) {
        this.intNbrLotteryAllowed = intNbrLotteryAllowed;
    }

    public void setIntNbrLotteryUsed(Integer intNbrLotteryUsed) {
        this.intNbrLotteryUsed = intNbrLotteryUsed;
    }

    public void setIntSymbolNo(Integer intSymbolNo) {
        this.intSymbolNo = intSymbolNo;
    }

    public void setStrApiKey(String strApiKey) {
        this.strApiKey = strApiKey;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public void setStrUuid(String strUuid) {
        this.strUuid = strUuid;
    }

    /**
     * Only the two constructors that build new records call this, so dtCreationDateUtc holds the
     * moment of construction. The copy constructor skips it.
     */
    private void initSystemFields() {
        this.dtCreationDateUtc = new Date();
    }

    /**
     * Declared below the methods that use it, which Java allows. It is set only by
     * initSystemFields, by the copy constructor and by its setter.
     */
    private Date dtCreationDateUtc;

    public TblClient() {
        initSystemFields();

        // A random UUID in its 36-character text form. strApiKey is not assigned in this
        // constructor and stays null.
        this.strUuid = UUID.randomUUID().toString();
        this.strName = "";
        this.strEmail = "";

        // A chained assignment that starts all three counters at 0.
        this.intSymbolNo = this.intNbrLotteryAllowed = this.intNbrLotteryUsed = 0;
    }

    public TblClient(String strUuid, String strName, String strEmail, String strApiKey, Integer intSymbolNo, Integer intNbrLotteryAllowed, Integer intNbrLotteryUsed) {
        initSystemFields();

        // Only a null uuid is replaced with a random one; an empty string is kept as given. The
        // other arguments are stored without checks.
        if (strUuid == null) {
            this.strUuid = UUID.randomUUID().toString();
        } else {
            this.strUuid = strUuid;
        }
        this.strName = strName;
        this.strEmail = strEmail;
        this.strApiKey = strApiKey;
        this.intSymbolNo = intSymbolNo;
        this.intNbrLotteryAllowed = intNbrLotteryAllowed;
        this.intNbrLotteryUsed = intNbrLotteryUsed;
    }

    public TblClient(ITblClient sourceRec) {
        this.strUuid = sourceRec.getStrUuid();
        this.strName = sourceRec.getStrName();
        this.strEmail = sourceRec.getStrEmail();
        this.strApiKey = sourceRec.getStrApiKey();
        this.intSymbolNo = sourceRec.getIntSymbolNo();
        this.intNbrLotteryAllowed = sourceRec.getIntNbrLotteryAllowed();
        this.intNbrLotteryUsed = sourceRec.getIntNbrLotteryUsed();

        // Read from the source rather than the clock, so the copy keeps the source's creation
        // time.
        this.dtCreationDateUtc = sourceRec.getDtCreationDateUtc();
    }

    // Copy data from API model
    public void CopyFrom(ClientApiModel clientApiModel) {
        // The model's uuid is copied as it is, including null, because this path has no random
        // fallback.
        this.strUuid = clientApiModel.strUuid;
        this.strName = clientApiModel.strName;
        this.strEmail = clientApiModel.strEmail;
        this.strApiKey = clientApiModel.strApiKey;
        this.intSymbolNo = clientApiModel.intSymbolNo;
        this.intNbrLotteryAllowed = clientApiModel.intNbrLotteryAllowed;
        this.intNbrLotteryUsed = clientApiModel.intNbrLotteryUsed;
    }

}
