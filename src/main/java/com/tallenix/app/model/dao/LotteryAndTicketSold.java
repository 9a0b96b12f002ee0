/*
 * Holds a lottery's UUID, name, description, location, status code and date next to its sales
 * total and sales count. It has three constructors: an empty one with defaults, a full one, and a
 * copy constructor that reads the source through its getters. Every field also has a plain getter
 * and setter with no validation.
 */
package com.tallenix.app.model.dao;

import java.util.Date;

public class LotteryAndTicketSold {
    private String strUuid;
    private String strName;
    private String strDesc;
    private String strLocation;
    private Integer intStatus;
    private Double dblSold;
    private Integer intSalesCount;
    private Date dtLotteryDateUtc;

    /**
     * Strings start empty and status, sold and count start at zero, but strUuid and
     * dtLotteryDateUtc are left null, so callers must still check those two.
     */
    public LotteryAndTicketSold() {
        strName = "";
        strDesc = "";
        strLocation = "";
        intStatus = 0;
        dblSold = 0.0;
        intSalesCount = 0;
    }

    /**
     * Parameter order differs from field order: dtLotteryDateUtc comes after intStatus and before
     * dblSold and intSalesCount.
     */
    public LotteryAndTicketSold(String strUuid, String strName, String strDesc, String strLocation, Integer intStatus, Date dtLotteryDateUtc, Double dblSold, Integer intSalesCount) {
        this.strUuid = strUuid;
        this.strName = strName;
        this.strDesc = strDesc;
        this.strLocation = strLocation;
        this.intStatus = intStatus;
        this.dtLotteryDateUtc = dtLotteryDateUtc;
        this.dblSold = dblSold;
        this.intSalesCount = intSalesCount;
    }

    /**
     * Copies field by field, but the Date and wrapper references are shared with lts rather than
     * cloned, so changing the Date through either object shows in both; a null lts throws
     * NullPointerException.
     */
    public LotteryAndTicketSold(LotteryAndTicketSold lts) {
        this.strUuid = lts.getStrUuid();
        this.strName = lts.getStrName();
        this.strDesc = lts.getStrDesc();
        this.strLocation = lts.getStrLocation();
        this.intStatus = lts.getIntStatus();
        this.dtLotteryDateUtc = lts.getDtLotteryDateUtc();
        this.dblSold = lts.getDblSold();
        this.intSalesCount = lts.getIntSalesCount();
    }

    public Double getDblSold() {
        return dblSold;
    }

    public Date getDtLotteryDateUtc() {
        return dtLotteryDateUtc;
    }

    public Integer getIntSalesCount() {
        return intSalesCount;
    }

    public Integer getIntStatus() {
        return intStatus;
    }

    public String getStrDesc() {
        return strDesc;
    }

    public String getStrLocation() {
        return strLocation;
    }

    public String getStrName() {
        return strName;
    }

    public String getStrUuid() {
        return strUuid;
    }

    public void setDblSold(Double dblSold) {
        this.dblSold = dblSold;
    }

    public void setDtLotteryDateUtc(Date dtLotteryDateUtc) {
        this.dtLotteryDateUtc = dtLotteryDateUtc;
    }

    public void setIntSalesCount(Integer intSalesCount) {
        this.intSalesCount = intSalesCount;
    }

    public void setIntStatus(Integer intStatus) {
        this.intStatus = intStatus;
    }

    public void setStrDesc(String strDesc) {
        this.strDesc = strDesc;
    }

    public void setStrLocation(String strLocation) {
        this.strLocation = strLocation;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public void setStrUuid(String strUuid) {
        this.strUuid = strUuid;
    }
}
