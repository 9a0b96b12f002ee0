/*
 * Describes one sold ticket group: its group reference ids, formatted ticket numbers, sale time,
 * print counters, price, winning and deletion flags, plus the lottery's parameters. Equality and
 * hashing use a fixed subset of fields that leaves out strUuidLottery, strPartialTicketsGrpRefId
 * and lotteryParam. As a result, two groups from different lotteries compare equal when every
 * remaining value matches. The two print checks read their answers from lotteryParam, so they need
 * it to be non-null.
 */
package com.tallenix.app.model.dao;

import com.tallenix.app.db.entity.param.LotteryParam;

import java.util.Date;
import java.util.Objects;

public class TicketSoldEditionAggr
{
    private String strUuidLottery;
    private String strTicketsGrpRefId;
    private String strPartialTicketsGrpRefId;
    private String strFormattedTicketNos;
    private Date dtDateSoldUtc;
    private Integer intPrintedCount;
    private Integer intPrintedCountBarrelMin;
    private Integer intPrintedCountBarrelMax;
    private boolean bolWinningTicket;
    private boolean bolDeleted;
    private boolean bolDeletedAck;
    private LotteryParam lotteryParam;
    private Double dblPrice;
    
    /**
     * String fields start empty, counters start at 0 and flags start false. dblPrice is not
     * assigned here and stays null until setDblPrice is called.
     */
    public TicketSoldEditionAggr()
    {
        strUuidLottery = "";
        strTicketsGrpRefId = "";
        strPartialTicketsGrpRefId = "";
        strFormattedTicketNos = "";
        // Stamps the construction moment, and that moment takes part in equals. Two default
        // instances created a millisecond apart are therefore unequal.
        dtDateSoldUtc = new Date();
        intPrintedCount = 0;
        intPrintedCountBarrelMin = 0;
        intPrintedCountBarrelMax = 0;
        bolWinningTicket = false;
        bolDeleted = false;
        bolDeletedAck = false;
        lotteryParam = null;
    }
    
    /**
     * Stores every argument as given, including nulls. This is the only constructor that assigns
     * lotteryParam.
     */
    public TicketSoldEditionAggr(
        String strUuidLottery,
        String strTicketsGrpRefId,
        String strPartialTicketsGrpRefId,
        String strFormattedTicketNos,
        Date dtDateSoldUtc,
        Integer intPrintedCount,
        Integer intPrintedCountBarrelMin,
        Integer intPrintedCountBarrelMax,
        Double dblPrice,
        boolean bolWinningTicket,
        boolean bolDeleted,
        boolean bolDeletedAck,
        LotteryParam lotteryParam)
    {
        this.strUuidLottery = strUuidLottery;
        this.strTicketsGrpRefId = strTicketsGrpRefId;
        this.strPartialTicketsGrpRefId = strPartialTicketsGrpRefId;
        this.strFormattedTicketNos = strFormattedTicketNos;
        this.dtDateSoldUtc = dtDateSoldUtc;
        this.intPrintedCount = intPrintedCount;
        this.intPrintedCountBarrelMin = intPrintedCountBarrelMin;
        this.intPrintedCountBarrelMax = intPrintedCountBarrelMax;
        this.dblPrice = dblPrice;
        this.bolWinningTicket = bolWinningTicket;
        this.bolDeleted = bolDeleted;
        this.bolDeletedAck = bolDeletedAck;
        this.lotteryParam = lotteryParam;
    }
    
    /**
     * The getClass comparison makes a subclass instance never equal to a base instance.
     * Objects.equals treats two nulls as equal. Dates compare by their millisecond value, and
     * Double.equals treats NaN as equal to NaN but 0.0 as different from -0.0.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        
        TicketSoldEditionAggr that = (TicketSoldEditionAggr) obj;
        
        return Objects.equals(strTicketsGrpRefId, that.strTicketsGrpRefId) &&
               Objects.equals(strFormattedTicketNos, that.strFormattedTicketNos) &&
               Objects.equals(dtDateSoldUtc, that.dtDateSoldUtc) &&
               Objects.equals(intPrintedCount, that.intPrintedCount) &&
               Objects.equals(intPrintedCountBarrelMin, that.intPrintedCountBarrelMin) &&
               Objects.equals(intPrintedCountBarrelMax, that.intPrintedCountBarrelMax) &&
               Objects.equals(dblPrice, that.dblPrice) &&
               bolWinningTicket == that.bolWinningTicket &&
               bolDeleted == that.bolDeleted &&
               bolDeletedAck == that.bolDeletedAck;
    }
    
    public Double getDblPrice()
    {
        return dblPrice;
    }

    public Date getDtDateSoldUtc()
    {
        return dtDateSoldUtc;
    }

    public Integer getIntPrintedCount()
    {
        return intPrintedCount;
    }

    public Integer getIntPrintedCountBarrelMax()
    {
        return intPrintedCountBarrelMax;
    }

    public Integer getIntPrintedCountBarrelMin()
    {
        return intPrintedCountBarrelMin;
    }

    public String getStrFormattedTicketNos()
    {
        return strFormattedTicketNos;
    }

    public String getStrPartialTicketsGrpRefId()
    {
        return strPartialTicketsGrpRefId;
    }

    public String getStrTicketsGrpRefId()
    {
        return strTicketsGrpRefId;
    }

    public String getStrUuidLottery()
    {
        return strUuidLottery;
    }

    /**
     * Must hash exactly the fields equals compares, so that equal objects land in the same hash
     * bucket. Adding or removing a field in one method requires the same change in the other.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(
            strTicketsGrpRefId,
            strFormattedTicketNos,
            dtDateSoldUtc,
            intPrintedCount,
            intPrintedCountBarrelMin,
            intPrintedCountBarrelMax,
            dblPrice,
            bolWinningTicket,
            bolDeleted,
            bolDeletedAck);
    }

    /**
     * Throws NullPointerException when lotteryParam or its print settings are null, as happens
     * after the no-argument constructor.
     */
    public boolean isBolBarrelTicketEnabled()
    {
        return lotteryParam.getPrint().getBolBarrelTicketEnabled();
    }

    public boolean isBolDeleted()
    {
        return bolDeleted;
    }

    public boolean isBolDeletedAck()
    {
        return bolDeletedAck;
    }

    /**
     * Has the same dependency on lotteryParam and its print settings as isBolBarrelTicketEnabled.
     */
    public boolean isBolPrintClientTicket()
    {
        return lotteryParam.getPrint().getBolPrintClientTicket();
    }

    public boolean isBolWinningTicket()
    {
        return bolWinningTicket;
    }

    public void setBolDeleted(boolean bolDeleted)
    {
        this.bolDeleted = bolDeleted;
    }

    public void setBolDeletedAck(boolean bolDeletedAck)
    {
        this.bolDeletedAck = bolDeletedAck;
    }
    
    public void setBolWinningTicket(boolean bolWinningTicket)
    {
        this.bolWinningTicket = bolWinningTicket;
    }

    public void setDblPrice(Double dblPrice)
    {
        this.dblPrice = dblPrice;
    }

    public void setDtDateSoldUtc(Date dtDateSoldUtc)
    {
        this.dtDateSoldUtc = dtDateSoldUtc;
    }

    public void setIntPrintedCount(Integer intPrintedCount)
    {
        this.intPrintedCount = intPrintedCount;
    }

    public void setIntPrintedCountBarrelMax(Integer intPrintedCountBarrelMax)
    {
        this.intPrintedCountBarrelMax = intPrintedCountBarrelMax;
    }

    public void setIntPrintedCountBarrelMin(Integer intPrintedCountBarrelMin)
    {
        this.intPrintedCountBarrelMin = intPrintedCountBarrelMin;
    }

    public void setStrFormattedTicketNos(String strFormattedTicketNos)
    {
        this.strFormattedTicketNos = strFormattedTicketNos;
    }

    public void setStrPartialTicketsGrpRefId(String strPartialTicketsGrpRefId)
    {
        this.strPartialTicketsGrpRefId = strPartialTicketsGrpRefId;
    }

    public void setStrTicketsGrpRefId(String strTicketsGrpRefId)
    {
        this.strTicketsGrpRefId = strTicketsGrpRefId;
    }

    public void setStrUuidLottery(String strUuidLottery)
    {
        this.strUuidLottery = strUuidLottery;
    }
}
