/*
 * Holds one ticket configuration: its own UUID string, the UUID string of its lottery, a button
 * number, a description, a ticket count and a price. It can be built from fixed defaults, from
 * explicit values, from another ITblTicketConfig, or from a TicketConfigAndSalesCount view object,
 * from which it reads only the six configuration values. All fields stay mutable through setters.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.db.entity.theinterface.ITblTicketConfig;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;

import java.util.UUID;

public class TblTicketConfig implements ITblTicketConfig {

    // Constructors
    public TblTicketConfig() {
        initSystemFields();
        strUuid = UUID.randomUUID().toString();
        // The lottery link starts as null, not empty, so a default config has no lottery UUID
        // until setStrUuidLottery is called.
        strUuidLottery = null;
        // With these defaults, a new config reads button -1, 3 tickets and price 10.0. Nothing in
        // this class keeps later values positive or non-null.
        intButtonNo = -1;
        strDesc = "";
        intNumberTickets = 3;
        dblPrice= 10.0;
    }

    public TblTicketConfig (String strUuid,
                            String strUuidLottery,
                            Integer intButtonNo,
                            String strDesc,
                            Integer intNumberTickets,
                            Double dblPrice) {
        initSystemFields();
        // A null UUID yields a fresh random one. Every other argument, including a null button,
        // count or price, is stored unchanged.
        if (strUuid==null) {
            this.strUuid = UUID.randomUUID().toString();
        } else {
            this.strUuid = strUuid;
        }

        this.strUuidLottery = strUuidLottery;
        this.intButtonNo = intButtonNo;
        this.strDesc = strDesc;
        this.intNumberTickets = intNumberTickets;
        this.dblPrice = dblPrice;
    }

    public TblTicketConfig (ITblTicketConfig tblTicketConfig) {
        // Keeps the source UUID, so the copy and its source share identity. initSystemFields is
        // not called here.
        this.strUuid = tblTicketConfig.getStrUuid();
        this.strUuidLottery = tblTicketConfig.getStrUuidLottery();
        this.intButtonNo = tblTicketConfig.getIntButtonNo();
        this.strDesc = tblTicketConfig.getStrDesc();
        this.intNumberTickets = tblTicketConfig.getIntNumberTickets();
        this.dblPrice = tblTicketConfig.getDblPrice();
    }

    // Specific conversion from daomodel view class
    public TblTicketConfig (TicketConfigAndSalesCount ticketConfigAndSalesCount) {
        // Reads only these six getters of the view object. The result holds the same UUID and
        // configuration values as that row.
        this.strUuid = ticketConfigAndSalesCount.getStrUuid();
        this.strUuidLottery = ticketConfigAndSalesCount.getStrUuidLottery();
        this.intButtonNo = ticketConfigAndSalesCount.getIntButtonNo();
        this.strDesc = ticketConfigAndSalesCount.getStrDesc();
        this.intNumberTickets = ticketConfigAndSalesCount.getIntNumberTickets();
        this.dblPrice = ticketConfigAndSalesCount.getDblPrice();
    }

    private void initSystemFields() {

    }

    // ---------------------------------------------------------------------------------------------
    // Attributes
    private String strUuid;

    private String strUuidLottery;

    private Integer intButtonNo;

    private String strDesc;

    private Integer intNumberTickets;

    /**
     * Stored as a Double, so a price like 0.1 is held as the nearest binary value, and sums of
     * many prices can drift by tiny fractions.
     */
    private Double dblPrice;

    // ---------------------------------------------------------------------------------------------
    // Interface compliance: getters
    @Override
    public Double getDblPrice() {
        return dblPrice;
    }

    @Override
    public Integer getIntButtonNo() {
        return intButtonNo;
    }

    @Override
    public Integer getIntNumberTickets() {
        return intNumberTickets;
    }

    @Override
    public String getStrDesc() {
        return strDesc;
    }

    @Override
    public String getStrUuid() {
        return strUuid;
    }

    @Override
    public String getStrUuidLottery() {
        return strUuidLottery;
    }

    // ---------------------------------------------------------------------------------------------
    // Setters
    public void setDblPrice(Double dblPrice) {
        this.dblPrice = dblPrice;
    }

    public void setIntButtonNo(Integer intButtonNo) {
        this.intButtonNo = intButtonNo;
    }

    public void setIntNumberTickets(Integer intNumberTickets) {
        this.intNumberTickets = intNumberTickets;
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
