/*
 * Holds one tally row: its UUID string, the UUID strings of a lottery and a ticket configuration,
 * a hit count and the time of the last update. The no-argument constructor sets only the UUID, the
 * full one takes values from the caller, and the copy constructor duplicates another
 * TblTicketSoldSum.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.db.entity.theinterface.ITblTicketSoldSum;

import java.util.Date;
import java.util.UUID;

public class TblTicketSoldSum implements ITblTicketSoldSum {

    // Minimal constructor
    public TblTicketSoldSum () {
        initSystemFields();
        // Only the UUID is given. The lottery, config, count and date stay null, so intNbrOfHits
        // must be set before it is unboxed or added to.
        strUuid = UUID.randomUUID().toString();
    }
    public TblTicketSoldSum (String strUuid,
                             String strUuidLottery,
                             String strUuidTicketConfig,
                             Integer intNbrOfHits,
                             Date dtLastUpdateUtc ) {

        initSystemFields();
        // A null UUID is swapped for a random one. The count and date are kept as given, null
        // included.
        if (strUuid==null) {
            this.strUuid = UUID.randomUUID().toString();
        } else {
            this.strUuid = strUuid;
        }

        this.strUuidLottery = strUuidLottery;
        this.strUuidTicketConfig = strUuidTicketConfig;
        this.intNbrOfHits = intNbrOfHits;
        this.dtLastUpdateUtc = dtLastUpdateUtc;
    }

    /**
     * Takes the concrete class rather than ITblTicketSoldSum and reads the date field directly.
     * The same Date object is then shared by both rows, so setTime on one changes both.
     */
    public TblTicketSoldSum (TblTicketSoldSum ticketSum ) {
        this.strUuid = ticketSum.getStrUuid();
        this.strUuidLottery = ticketSum.getStrUuidLottery();
        this.strUuidTicketConfig = ticketSum.getStrUuidTicketConfig();
        this.intNbrOfHits = ticketSum.getIntNbrOfHits();
        this.dtLastUpdateUtc = ticketSum.dtLastUpdateUtc;
    }

    private void initSystemFields() {

    }

    // Attributes
    private String strUuid;

    private String strUuidLottery;

    private String strUuidTicketConfig;

    private Integer intNbrOfHits;

    private Date dtLastUpdateUtc;

    @Override
    public Date getDtLastUpdateUtc() {
        return dtLastUpdateUtc;
    }

    @Override
    public Integer getIntNbrOfHits() {
        return intNbrOfHits;
    }

    @Override
    public String getStrUuid() {
        return strUuid;
    }

    @Override
    public String getStrUuidLottery() {
        return strUuidLottery;
    }

    @Override
    public String getStrUuidTicketConfig() {
        return strUuidTicketConfig;
    }



    public void setDtLastUpdateUtc(Date dtLastUpdateUtc) {
        this.dtLastUpdateUtc = dtLastUpdateUtc;
    }

    public void setIntNbrOfHits(Integer intNbrOfHits) {
        this.intNbrOfHits = intNbrOfHits;
    }

    public void setStrUuid(String strUuid) {
        this.strUuid = strUuid;
    }

    public void setStrUuidLottery(String strUuidLottery) {
        this.strUuidLottery = strUuidLottery;
    }

    public void setStrUuidTicketConfig(String strUuidTicketConfig) {
        this.strUuidTicketConfig = strUuidTicketConfig;
    }
}
