/*
 * Carries summed sale figures for one event and lottery: sales amount, tickets sold, hit count,
 * price and number of tickets. It has no derived values, and nothing here keeps the fields
 * consistent with each other. The id accessors are spelled with a lowercase str after get or set,
 * and callers must use that exact spelling.
 */
package com.tallenix.app.model.dao;

public class TicketSoldSumAggr
{
    private String strUuidEvent;
    private String strUuidLottery;
    private Double dblSales;
    private Integer intTicketsSold;
    private Integer intNbrOfHits;
    private Double dblPrice;
    private Integer intNumberTickets;
    
    /**
     * Numeric fields start at zero rather than null, so reading and unboxing them is safe until a
     * setter stores a null. Both ids start null.
     */
    public TicketSoldSumAggr()
    {
        strUuidEvent = null;
        strUuidLottery = null;
        dblSales = 0.0;
        intTicketsSold = 0;
        intNbrOfHits = 0;
        dblPrice = 0.0;
        intNumberTickets = 0;
    }
    
    /**
     * Stores the arguments as given. Null numbers passed here are kept and will throw if a caller
     * unboxes them.
     */
    public TicketSoldSumAggr(
        String strUuidEvent,
        String strUuidLottery,
        Double dblSales,
        Integer intTicketsSold,
        Integer intNbrOfHits,
        Double dblPrice,
        Integer intNumberTickets)
    {
        this.strUuidEvent = strUuidEvent;
        this.strUuidLottery = strUuidLottery;
        this.dblSales = dblSales;
        this.intTicketsSold = intTicketsSold;
        this.intNbrOfHits = intNbrOfHits;
        this.dblPrice = dblPrice;
        this.intNumberTickets = intNumberTickets;
    }

    public Double getDblPrice()
    {
        return dblPrice;
    }

    public Double getDblSales()
    {
        return dblSales;
    }

    public Integer getIntNbrOfHits()
    {
        return intNbrOfHits;
    }

    public Integer getIntNumberTickets()
    {
        return intNumberTickets;
    }

    public Integer getIntTicketsSold()
    {
        return intTicketsSold;
    }

    /**
     * The lowercase str in this name and in the other id accessors is part of the actual method
     * names.
     */
    public String getstrUuidEvent()
    {
        return strUuidEvent;
    }

    public String getstrUuidLottery()
    {
        return strUuidLottery;
    }

    public void setDblPrice(Double dblPrice)
    {
        this.dblPrice = dblPrice;
    }

    public void setDblSales(Double dblSales)
    {
        this.dblSales = dblSales;
    }

    public void setIntNbrOfHits(Integer intNbrOfHits)
    {
        this.intNbrOfHits = intNbrOfHits;
    }

    public void setIntNumberTickets(Integer intNumberTickets)
    {
        this.intNumberTickets = intNumberTickets;
    }

    public void setIntTicketsSold(Integer intTicketsSold)
    {
        this.intTicketsSold = intTicketsSold;
    }

    public void setstrUuidEvent(String strUuidEvent)
    {
        this.strUuidEvent = strUuidEvent;
    }

    public void setstrUuidLottery(String strUuidLottery)
    {
        this.strUuidLottery = strUuidLottery;
    }
}
