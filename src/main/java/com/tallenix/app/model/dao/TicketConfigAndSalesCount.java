/*
 * Pairs a ticket configuration's UUID, lottery UUID, button number, description, ticket count and
 * price with its count of ticket sales. The no-argument constructor builds a fresh configuration
 * with a random UUID and fixed defaults. The seven-argument constructor fills every field from the
 * arguments it is given.
 */
package com.tallenix.app.model.dao;

import java.util.UUID;

public class TicketConfigAndSalesCount {

    private String strUuid;
    private String strUuidLottery;
    private Integer intButtonNo;
    private String strDesc;
    private Integer intNumberTickets;
    private Double dblPrice;
    /**
     * Protected, unlike the other fields, so subclasses and same-package classes can change it
     * without the setter.
     */
    protected Integer intTicketSalesCount;

    /**
     * Defaults: no lottery, button -1, empty description, 3 tickets for 10.0 and no sales; the new
     * random UUID means two default instances practically never share an identifier.
     */
    public TicketConfigAndSalesCount() {
        strUuid = UUID.randomUUID().toString();
        strUuidLottery = null;
        intButtonNo = -1;
        strDesc = "";
        intNumberTickets = 3;
        dblPrice = 10.0;
        intTicketSalesCount = 0;
    }

    /**
     * The last argument, intTicketCount, is stored as intTicketSalesCount; no value is checked, so
     * nulls pass straight through to the getters.
     */
    public TicketConfigAndSalesCount(String strUuid, String strUuidLottery, Integer intButtonNo, String strDesc, Integer intNumberTickets, Double dblPrice, Integer intTicketCount) {
        this.strUuid = strUuid;
        this.strUuidLottery = strUuidLottery;
        this.intButtonNo = intButtonNo;
        this.strDesc = strDesc;
        this.intNumberTickets = intNumberTickets;
        this.dblPrice = dblPrice;
        this.intTicketSalesCount = intTicketCount;
    }

    public Double getDblPrice() {
        return dblPrice;
    }

    public Integer getIntButtonNo() {
        return intButtonNo;
    }

    public Integer getIntNumberTickets() {
        return intNumberTickets;
    }

    public Integer getIntTicketSalesCount() {
        return intTicketSalesCount;
    }

    public String getStrDesc() {
        return strDesc;
    }

    public String getStrUuid() {
        return strUuid;
    }

    public String getStrUuidLottery() {
        return strUuidLottery;
    }

    public void setDblPrice(Double dblPrice) {
        this.dblPrice = dblPrice;
    }

    public void setIntButtonNo(Integer intButtonNo) {
        this.intButtonNo = intButtonNo;
    }

    public void setIntNumberTickets(Integer intNumberTickets) {
        this.intNumberTickets = intNumberTickets;
    }

    public void setIntTicketSalesCount(Integer intTicketSalesCount) {
        this.intTicketSalesCount = intTicketSalesCount;
    }

    public void setStrDesc(String strDesc) {
        this.strDesc = strDesc;
    }

    public void setStrUuid(String strUuid) {
        this.strUuid = strUuid;
    }

    public void setStrUuidLottery(String strUuidLottery) {
        this.strUuidLottery = strUuidLottery;
    }
}
