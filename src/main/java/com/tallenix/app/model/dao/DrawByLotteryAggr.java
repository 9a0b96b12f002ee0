/*
 * Holds an amount won together with the UUIDs of the lottery and event it belongs to and the
 * lottery's name. It is a plain mutable holder: values enter through the four-argument constructor
 * or the setters and leave through the getters, with no checks.
 */
package com.tallenix.app.model.dao;

public class DrawByLotteryAggr {
    /**
     * Defaults used by the no-argument constructor: both UUIDs null, name empty and amount 0.0, so
     * name and amount read non-null until a setter or the other constructor passes null.
     */
    private String strUuidEvent = null;
    private String strUuidLottery = null;
    private String strNameLottery = "";
    private Double dblAmountWon = 0.0;

    public DrawByLotteryAggr() {

    }
    /**
     * Overwrites every default, including with nulls if those are passed.
     */
    public DrawByLotteryAggr(String strUuidEvent, String strUuidLottery, String strNameLottery, Double dblAmountWon) {
        this.strUuidEvent = strUuidEvent;
        this.strUuidLottery = strUuidLottery;
        this.strNameLottery = strNameLottery;
        this.dblAmountWon = dblAmountWon;
    }

    public Double getDblAmountWon() {
        return dblAmountWon;
    }

    public String getStrNameLottery() {
        return strNameLottery;
    }

    public String getStrUuidEvent() {
        return strUuidEvent;
    }

    public String getStrUuidLottery() {
        return strUuidLottery;
    }

    public void setDblAmountWon(Double dblAmountWon) {
        this.dblAmountWon = dblAmountWon;
    }

    public void setStrNameLottery(String strNameLottery) {
        this.strNameLottery = strNameLottery;
    }

    public void setStrUuidEvent(String strUuidEvent) {
        this.strUuidEvent = strUuidEvent;
    }

    public void setStrUuidLottery(String strUuidLottery) {
        this.strUuidLottery = strUuidLottery;
    }
}
