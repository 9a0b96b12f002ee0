/*
 * Holds one sold ticket: its UUID string, links by UUID string to a lottery and a ticket
 * configuration, group and ticket reference ids, and the ticket number with its formatted text. It
 * also keeps the selling device id, the winner name, phone and note, and the sale time. Alongside
 * these it tracks bookkeeping state: a winning flag, four print and misprint counters, and deleted
 * and deleted-acknowledged flags. Both creating constructors start that state at false and zero,
 * while the copy constructor carries it over from another ITblTicketSold.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.db.entity.theinterface.ITblTicketSold;

import java.util.Date;
import java.util.UUID;

public class TblTicketSold implements ITblTicketSold {


    // Minimal constructor
    public TblTicketSold () {
        // Runs before the fields are set, but assigns nothing, so the lines after it fix each
        // value.
        initSystemFields();
        strUuid = UUID.randomUUID().toString();
        // The sale time is the current instant as a java.util.Date, which holds milliseconds since
        // the epoch and carries no time zone.
        dtDateSoldUtc = new Date();
        // Bookkeeping state starts cleared: not a winner, nothing printed or misprinted, and not
        // deleted. The link, reference, number, device and winner fields are left null here.
        bolWinningTicket = false;
        intPrintedCount = 0;
        intPrintedCountBarrel = 0;
        intMisprintedCount = 0;
        intMisprintedCountBarrel = 0;
        bolDeletedAck = false;
        bolDeleted = false;
    }
    /**
     * Argument order differs from field order: strDeviceId comes after strFormattedTicketNo and
     * before strWinnerName. Most neighbours are Strings, so swapping two of them still compiles;
     * callers must match this order exactly.
     */
    public TblTicketSold (String strUuid,
                          String strUuidLottery,
                          String strUuidTicketConfig,
                          String strTicketsGrpRefId,
                          String strTicketRefId,
                          Integer intTicketNo,
                          String strFormattedTicketNo,
                          String strDeviceId,
                          String strWinnerName,
                          String strWinnerPhone,
                          String strWinnerNote,
                          Date dtDateSoldUtc) {
        initSystemFields();
        // Only a null UUID is replaced by a random one; an empty or repeated UUID is kept as
        // given.
        if (strUuid==null) {
            this.strUuid = UUID.randomUUID().toString();
        } else {
            this.strUuid = strUuid;
        }

        this.strUuidLottery = strUuidLottery;
        this.strUuidTicketConfig = strUuidTicketConfig;
        this.strTicketsGrpRefId = strTicketsGrpRefId;
        this.strTicketRefId = strTicketRefId;
        this.intTicketNo = intTicketNo;
        this.strFormattedTicketNo = strFormattedTicketNo;
        this.strWinnerName = strWinnerName;
        this.strWinnerPhone = strWinnerPhone;
        this.strWinnerNote = strWinnerNote;
        // Unlike the no-argument constructor, this one takes the sale time as given and does not
        // default it to now, so passing null leaves it null.
        this.dtDateSoldUtc = dtDateSoldUtc;
        this.strDeviceId = strDeviceId;
        // The bookkeeping state is set to false and zero here even when a known UUID is passed in.
        // A ticket rebuilt through this constructor therefore starts with zero counts and cleared
        // flags, whereas the copy constructor keeps them.
        this.bolWinningTicket = false;
        this.intPrintedCount = 0;
        this.intPrintedCountBarrel = 0;
        this.intMisprintedCount = 0;
        this.intMisprintedCountBarrel = 0;
        this.bolDeletedAck = false;
        this.bolDeleted = false;
    }

    /**
     * Copies all nineteen fields, counters and flags included. The Date is assigned by reference,
     * so if the source returns its own Date object, the two tickets share it and a setTime through
     * one shows in the other.
     */
    public TblTicketSold (ITblTicketSold ticketSold) {
        this.strUuid = ticketSold.getStrUuid();
        this.strUuidLottery = ticketSold.getStrUuidLottery();
        this.strUuidTicketConfig = ticketSold.getStrUuidTicketConfig();
        this.strTicketsGrpRefId = ticketSold.getStrTicketsGrpRefId();
        this.strTicketRefId = ticketSold.getStrTicketRefId();
        this.intTicketNo = ticketSold.getIntTicketNo();
        this.strFormattedTicketNo = ticketSold.getStrFormattedTicketNo();
        this.strWinnerName = ticketSold.getStrWinnerName();
        this.strWinnerPhone = ticketSold.getStrWinnerPhone();
        this.strWinnerNote = ticketSold.getStrWinnerNote();
        this.dtDateSoldUtc = ticketSold.getDtDateSoldUtc();
        this.strDeviceId = ticketSold.getStrDeviceId();
        this.bolWinningTicket = ticketSold.getBolWinningTicket();
        this.intPrintedCount = ticketSold.getIntPrintedCount();
        this.intPrintedCountBarrel= ticketSold.getIntPrintedCountBarrel();
        this.intMisprintedCount = ticketSold.getIntMisprintedCount();
        this.intMisprintedCountBarrel= ticketSold.getIntMisprintedCountBarrel();
        this.bolDeletedAck =  ticketSold.getBolDeletedAck();
        this.bolDeleted = ticketSold.getBolDeleted();
    }

    private void initSystemFields() {

    }

    // Attributes
    private String strUuid;

    private String strUuidLottery;

    private String strUuidTicketConfig;

    private String strTicketsGrpRefId;

    private String strTicketRefId;

    /**
     * Boxed, so the ticket number can be null; auto-unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer intTicketNo;

    private String strFormattedTicketNo;

    private String strWinnerName;

    private String strWinnerPhone;

    private String strWinnerNote;

    private Date dtDateSoldUtc;

    private Boolean bolWinningTicket;

    /**
     * The four counters are Integers, set to 0 by both creating constructors. This class has no
     * increment method, so raising a count means reading, adding and writing back; for example, 2
     * becomes 3 via setIntPrintedCount(getIntPrintedCount() + 1).
     */
    private Integer intPrintedCount;

    private Integer intPrintedCountBarrel;

    private Integer intMisprintedCount;

    private Integer intMisprintedCountBarrel;

    /**
     * Deletion here is a pair of flags rather than removal of the object. Both start false and
     * change only through their setters or the copy constructor.
     */
    private Boolean bolDeletedAck;

    private Boolean bolDeleted;

    // The device ID of the device that sold the ticket
    private String strDeviceId;



    @Override
    public Boolean getBolDeleted() {
        return bolDeleted;
    }

    @Override
    public Boolean getBolDeletedAck() {
        return bolDeletedAck;
    }

    @Override
    public Boolean getBolWinningTicket() {
        return bolWinningTicket;
    }

    @Override
    public Date getDtDateSoldUtc() {
        return dtDateSoldUtc;
    }

    @Override
    public Integer getIntMisprintedCount() {
        return intMisprintedCount;
    }

    @Override
    public Integer getIntMisprintedCountBarrel() {
        return intMisprintedCountBarrel;
    }

    @Override
    public Integer getIntPrintedCount() {
        return intPrintedCount;
    }

    @Override
    public Integer getIntPrintedCountBarrel() {
        return intPrintedCountBarrel;
    }

    @Override
    public Integer getIntTicketNo() {
        return intTicketNo;
    }

    @Override
    public String getStrDeviceId() {
        return strDeviceId;
    }

    @Override
    public String getStrFormattedTicketNo() {
        return strFormattedTicketNo;
    }

    @Override
    public String getStrTicketRefId() {
        return strTicketRefId;
    }

    @Override
    public String getStrTicketsGrpRefId() {
        return strTicketsGrpRefId;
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

    /**
     * Accepts null, after which getBolDeleted returns null, and using it in a condition throws on
     * unboxing.
     */
    public void setBolDeleted(Boolean bolDeleted) {
        this.bolDeleted = bolDeleted;
    }

    public void setBolDeletedAck(Boolean bolDeletedAck) {
        this.bolDeletedAck = bolDeletedAck;
    }

    public void setBolWinningTicket(Boolean bolWinningTicket) {
        this.bolWinningTicket = bolWinningTicket;
    }

    public void setDtDateSoldUtc(Date dtDateSoldUtc) {
        this.dtDateSoldUtc = dtDateSoldUtc;
    }

    public void setIntMisprintedCount(Integer intMisprintedCount) {
        this.intMisprintedCount = intMisprintedCount;
    }

    public void setIntMisprintedCountBarrel(Integer intMisprintedCountBarrel) {
        this.intMisprintedCountBarrel = intMisprintedCountBarrel;
    }

    public void setIntPrintedCount(Integer intPrintedCount) {
        this.intPrintedCount = intPrintedCount;
    }

    public void setIntPrintedCountBarrel(Integer intPrintedCountBarrel) {
        this.intPrintedCountBarrel = intPrintedCountBarrel;
    }

    public void setIntTicketNo(Integer intTicketNo) {
        this.intTicketNo = intTicketNo;
    }

    public void setStrDeviceId(String strDeviceId) {
        this.strDeviceId = strDeviceId;
    }

    public void setStrFormattedTicketNo(String strFormattedTicketNo) {
        this.strFormattedTicketNo = strFormattedTicketNo;
    }

    public void setStrTicketRefId(String strTicketRefId) {
        this.strTicketRefId = strTicketRefId;
    }

    public void setStrTicketsGrpRefId(String strTicketsGrpRefId) {
        this.strTicketsGrpRefId = strTicketsGrpRefId;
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

    public void setStrWinnerName(String strWinnerName) {
        this.strWinnerName = strWinnerName;
    }

    public void setStrWinnerNote(String strWinnerNote) {
        this.strWinnerNote = strWinnerNote;
    }

    public void setStrWinnerPhone(String strWinnerPhone) {
        this.strWinnerPhone = strWinnerPhone;
    }

}
