/*
 * Holds one draw that belongs to a lottery. It carries identity and description fields, a
 * DrawParam settings object, and a group of phase-2 fields for the winning ticket, the amounts and
 * the winner's details. New draws get a creation timestamp from the clock, and a random uuid when
 * none is given. initPhase2Vars puts the phase-2 group back in its blank state and can be called
 * again later to reset a draw. The copy constructor copies every field, including the creation
 * time. The DrawParam and Date objects are shared with the source rather than cloned.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.db.entity.param.DrawParam;
import com.tallenix.app.db.entity.theinterface.ITblDraw;

import java.util.Date;
import java.util.UUID;

public class TblDraw implements ITblDraw {
    // Unique system generated id for this draw.
    private String strUuid;

    // Parent lottery uuid.
    private String strUuidLottery;

    private Integer intDrawNo;  // Draw number.
    private String strName;
    private String strDesc;
    private DrawParam param;

    // Phase 2 variables, reset by initPhase2Vars().
    private Double dblEditableAmountToWin;  // Null value is allowed.
    private String strWinTicketsGrpRefId;
    private String strWinnerTicketNo;
    private Double dblAmountWon;
    private Boolean bolUnclaimedTicket;
    private String strWinnerName;
    private String strWinnerPhone;
    private String strWinnerNote;
    private Date dtWinnerDateSoldUtc;

    /**
     * Resets the phase-2 fields. The editable amount becomes null, which that field allows. The
     * text fields become empty, the amount won becomes 0, the sold date becomes now and the ticket
     * is flagged unclaimed. Because the method is public, it can clear a draw's winner data after
     * construction without touching its identity, settings or creation time.
     */
    public void initPhase2Vars() {
        this.dblEditableAmountToWin = null;
        this.strWinTicketsGrpRefId = "";
        this.strWinnerTicketNo = "";
        this.dblAmountWon = 0d;
        this.strWinnerName = "";
        this.strWinnerPhone = "";
        this.strWinnerNote = "";
        // The sold date is set to the time of the reset rather than null, so a reader after a
        // reset gets that moment.
        this.dtWinnerDateSoldUtc = new Date();
        this.bolUnclaimedTicket = true;
    }

    private Date dtCreationDateUtc;

    private void initSystemFields() {
        this.dtCreationDateUtc = new Date();
    }

    public TblDraw() {
        initSystemFields();

        this.strUuid = UUID.randomUUID().toString();
        this.strUuidLottery = null;
        // The draw number starts at -1 and the parent lottery uuid starts at null until the caller
        // sets them through the setters.
        this.intDrawNo = -1;
        this.strName = "";
        this.strDesc = "";
        // Fixed default settings, passed by position to DrawParam; what each value means is
        // defined by that class.
        this.param = new DrawParam(0,0d,50d,0,false, true, false);
        // Runs after the identity fields are set, so every default draw starts with a blank
        // phase-2 group.
        initPhase2Vars();
    }

    public TblDraw(String strUuid, String strUuidLottery, Integer intDrawNo, String strName, String strDesc, DrawParam param) {
        initSystemFields();

        // A null uuid gets a random one; any other value, empty included, is kept.
        if (strUuid == null) {
            this.strUuid = UUID.randomUUID().toString();
        } else {
            this.strUuid = strUuid;
        }
        this.strUuidLottery = strUuidLottery;
        this.intDrawNo = intDrawNo;
        this.strName = strName;
        this.strDesc = strDesc;
        this.param = param;

        // The phase-2 fields are assigned directly here rather than through initPhase2Vars.
        this.dblEditableAmountToWin = null;
        this.strWinTicketsGrpRefId = "";
        this.strWinnerTicketNo = "";
        this.strWinnerName = "";
        this.strWinnerPhone = "";
        this.strWinnerNote = "";
        this.dtWinnerDateSoldUtc = new Date();
        this.bolUnclaimedTicket = true;
    }

    public TblDraw(TblDraw cpyFrom) {
        this.strUuid = cpyFrom.strUuid;
        this.strUuidLottery = cpyFrom.strUuidLottery;
        this.intDrawNo = cpyFrom.intDrawNo;
        this.strName = cpyFrom.strName;
        this.strDesc = cpyFrom.strDesc;
        // A reference copy: both draws now point to the same DrawParam, so a change made through
        // one shows in the other.
        this.param = cpyFrom.param;
        this.dblEditableAmountToWin = cpyFrom.dblEditableAmountToWin;
        this.strWinTicketsGrpRefId = cpyFrom.strWinTicketsGrpRefId;
        this.strWinnerTicketNo = cpyFrom.strWinnerTicketNo;
        this.dblAmountWon = cpyFrom.dblAmountWon;
        this.bolUnclaimedTicket = cpyFrom.bolUnclaimedTicket;
        this.strWinnerName = cpyFrom.strWinnerName;
        this.strWinnerPhone = cpyFrom.strWinnerPhone;
        this.strWinnerNote = cpyFrom.strWinnerNote;
        // The Date objects are shared as well. Assigning a new Date through a setter is what
        // separates the two records.
        this.dtWinnerDateSoldUtc = cpyFrom.dtWinnerDateSoldUtc;
        // The creation time comes from the source, not the clock, because initSystemFields is not
        // called here.
        this.dtCreationDateUtc = cpyFrom.dtCreationDateUtc;
    }

    @Override
    public Boolean getBolUnclaimedTicket() {
        return bolUnclaimedTicket;
    }

    @Override
    public Double getDblAmountWon() {
        return dblAmountWon;
    }

    @Override
    public Double getDblEditableAmountToWin() {
        return dblEditableAmountToWin;
    }

    @Override
    public Date getDtCreationDateUtc() {
        return dtCreationDateUtc;
    }

    @Override
    public Date getDtWinnerDateSoldUtc() {
        return dtWinnerDateSoldUtc;
    }

    @Override
    public Integer getIntDrawNo() {
        return intDrawNo;
    }

    @Override
    public DrawParam getParam() {
        return param;
    }

    @Override
    public String getStrDesc() {
        return strDesc;
    }

    @Override
    public String getStrName() {
        return strName;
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
    public String getStrWinTicketsGrpRefId() {
        return strWinTicketsGrpRefId;
    }

    @Override
    public String getStrWinnerName() {
        return strWinnerName;
    }

    @Override
    public String getStrWinnerNote() {
        return strWinnerNote;
    }

    @Override
    public String getStrWinnerPhone() {
        return strWinnerPhone;
    }

    @Override
    public String getStrWinnerTicketNo() {
        return strWinnerTicketNo;
    }

    public void setBolUnclaimedTicket(Boolean bolUnclaimedTicket) {
        this.bolUnclaimedTicket = bolUnclaimedTicket;
    }

    public void setDblAmountWon(Double dblAmountWon) {
        this.dblAmountWon = dblAmountWon;
    }

    public void setDblEditableAmountToWin(Double dblEditableAmountToWin) {
        this.dblEditableAmountToWin = dblEditableAmountToWin;
    }

    public void setDtCreationDateUtc(Date dtCreationDateUtc) {
        this.dtCreationDateUtc = dtCreationDateUtc;
    }

    public void setDtWinnerDateSoldUtc(Date dtWinnerDateSoldUtc) {
        this.dtWinnerDateSoldUtc = dtWinnerDateSoldUtc;
    }

    public void setIntDrawNo(Integer intDrawNo) {
        this.intDrawNo = intDrawNo;
    }

    public void setParam(DrawParam param) {
        this.param = param;
    }

    public void setStrDesc(String strDesc) {
        this.strDesc = strDesc;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public void setStrUuid(String strUuid) {
        this.strUuid = strUuid;
    }

    public void setStrUuidLottery(String strUuidLottery) {
        this.strUuidLottery = strUuidLottery;
    }

    public void setStrWinTicketsGrpRefId(String strWinTicketsGrpRefId) {
        this.strWinTicketsGrpRefId = strWinTicketsGrpRefId;
    }

    public void setStrWinnerName(String strWinnerName) {
        this.strWinnerName = strWinnerName;
    }

    public void setStrWinnerNote(String strWinnerNote) {
        this.strWinnerNote = strWinnerNote;
    }

    public void setStrWinnerPhone(String strWinnerPhone) {
        this.strWinnerPhone = strWinnerPhone;
    }

    public void setStrWinnerTicketNo(String strWinnerTicketNo) {
        this.strWinnerTicketNo = strWinnerTicketNo;
    }
}
