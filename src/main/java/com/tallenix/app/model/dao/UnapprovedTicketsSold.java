/*
 * Wraps a single count of unapproved sold tickets.
 */
package com.tallenix.app.model.dao;

public class UnapprovedTicketsSold
{
    private Integer intUnapprovedTicketsCount;
    
    public UnapprovedTicketsSold()
    {
        intUnapprovedTicketsCount = 0;
    }

    /**
     * A null stored through the setter reads back as 0, so callers never receive null from this
     * getter.
     */
    public Integer getIntUnapprovedTicketsCount()
    {
        if (intUnapprovedTicketsCount == null) return 0;
        return intUnapprovedTicketsCount;
    }

    public void setIntUnapprovedTicketsCount(Integer intUnapprovedTicketsCount)
    {
        this.intUnapprovedTicketsCount = intUnapprovedTicketsCount;
    }
}
