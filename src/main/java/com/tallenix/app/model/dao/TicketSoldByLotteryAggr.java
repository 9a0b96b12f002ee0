/*
 * Holds one lottery's sales totals within an event together with that lottery's parameters, and
 * derives a fee amount from those parameters. getCalculatedFees reads the fee type and rounding
 * mode from lotteryParam: type 0 takes a percentage of dblSales and type 1 uses the configured
 * amount as a flat fee, each with optional rounding. Neither constructor sets intNbrOfHits, so
 * fees stay 0.0 until setIntNbrOfHits stores a non-null value.
 */
package com.tallenix.app.model.dao;

import com.tallenix.app.db.entity.param.LotteryParam;

public class TicketSoldByLotteryAggr
{
    private String strUuidEvent;
    private String strUuidLottery;
    private String strNameLottery;
    private Double dblSales;
    private Integer intTicketsSold;
    private Integer intNbrOfHits;
    private LotteryParam lotteryParam;
    
    /**
     * Name starts as an empty string and sales as 0.0, while ids, ticket count, hit count and
     * parameters start null.
     */
    public TicketSoldByLotteryAggr()
    {
        strUuidEvent = null;
        strUuidLottery = null;
        strNameLottery = "";
        dblSales = 0.0;
        intTicketsSold = null;
        lotteryParam = null;
    }
    
    public TicketSoldByLotteryAggr(
        String strUuidEvent,
        String strUuidLottery,
        String strNameLottery,
        Double dblSales,
        Integer intTicketsSold,
        LotteryParam lotteryParam)
    {
        this.strUuidEvent = strUuidEvent;
        this.strUuidLottery = strUuidLottery;
        this.strNameLottery = strNameLottery;
        this.dblSales = dblSales;
        this.intTicketsSold = intTicketsSold;
        this.lotteryParam = lotteryParam;
    }
    
    /**
     * Returns 0.0 when intNbrOfHits is null. Otherwise lotteryParam must be set, and for type 0
     * dblSales too, or unboxing throws. Rounding mode 0 keeps the raw value, 1 rounds half up, 2
     * rounds down and 3 rounds up. Example: sales 250.0 at fee 3.0 gives 7.5, then mode 1 gives
     * 8.0, mode 2 gives 7.0 and mode 3 gives 8.0. An unknown type or mode yields 0.0.
     */
    public Double getCalculatedFees()
    {
        Double dblCalculatedFees = 0.0;
        
        if (intNbrOfHits == null) return dblCalculatedFees;
        
        // Type 0 returns from inside its branch. An unknown rounding mode there falls through to
        // the final return of 0.0.
        if (lotteryParam.getFees().getIntInitialFeesType() == 0)
        {
            int intMathFunction = lotteryParam.getFees().getIntInitialFeesRoundedType();
            
                  if (intMathFunction == 0) return dblSales * lotteryParam.getFees().getDblInitialFees() / 100.0;
             else if (intMathFunction == 1) return (double) Math.round(dblSales * lotteryParam.getFees().getDblInitialFees() / 100.0);
             else if (intMathFunction == 2) return (double) Math.round((dblSales * lotteryParam.getFees().getDblInitialFees() / 100.0) - 0.5);
             else if (intMathFunction == 3) return Math.ceil(dblSales * lotteryParam.getFees().getDblInitialFees() / 100.0);
        }
        else if (lotteryParam.getFees().getIntInitialFeesType() == 1)
        {
            // Type 1 ignores dblSales entirely. Example: a configured fee of 2.4 gives 2.4, 2.0,
            // 2.0 or 3.0 for modes 0 to 3.
            int intMathFunction = lotteryParam.getFees().getIntInitialFeesRoundedType();
            
                  if (intMathFunction == 0) dblCalculatedFees = lotteryParam.getFees().getDblInitialFees();
             else if (intMathFunction == 1) dblCalculatedFees = (double) Math.round(lotteryParam.getFees().getDblInitialFees());
             else if (intMathFunction == 2) dblCalculatedFees = (double) Math.round(lotteryParam.getFees().getDblInitialFees() - 0.5);
             else if (intMathFunction == 3) dblCalculatedFees = Math.ceil(lotteryParam.getFees().getDblInitialFees());
        }
        
        return dblCalculatedFees;
    }
    
    public Double getDblSales()
    {
        return dblSales;
    }
    
    public Integer getIntNbrOfHits()
    {
        return intNbrOfHits;
    }
    
    public Integer getIntTicketsSold()
    {
        return intTicketsSold;
    }
    
    public LotteryParam getLotteryParam()
    {
        return lotteryParam;
    }
    
    public String getStrNameLottery()
    {
        return strNameLottery;
    }

    public String getStrUuidEvent()
    {
        return strUuidEvent;
    }

    public String getStrUuidLottery()
    {
        return strUuidLottery;
    }

    public void setDblSales(Double dblSales)
    {
        this.dblSales = dblSales;
    }

    public void setIntNbrOfHits(Integer intNbrOfHits)
    {
        this.intNbrOfHits = intNbrOfHits;
    }

    public void setIntTicketsSold(Integer intTicketsSold)
    {
        this.intTicketsSold = intTicketsSold;
    }

    public void setLotteryParam(LotteryParam lotteryParam)
    {
        this.lotteryParam = lotteryParam;
    }

    public void setStrNameLottery(String strNameLottery)
    {
        this.strNameLottery = strNameLottery;
    }

    public void setStrUuidEvent(String strUuidEvent)
    {
        this.strUuidEvent = strUuidEvent;
    }

    public void setStrUuidLottery(String strUuidLottery)
    {
        this.strUuidLottery = strUuidLottery;
    }
}
