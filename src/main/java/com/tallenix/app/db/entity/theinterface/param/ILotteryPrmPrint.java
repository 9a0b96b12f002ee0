/*
 * Getter contract for printing client and barrel tickets: whether each is enabled or printed,
 * whether client name, phone or symbol appear, header, footer and info texts, tickets per row, and
 * an integer before-print setting.
 */
package com.tallenix.app.db.entity.theinterface.param;

public interface ILotteryPrmPrint {

    Boolean getBolAddClientNameBarrelTicket();

    Boolean getBolAddClientPhoneBarrelTicket();

    Boolean getBolBarrelTicketEnabled();

    Boolean getBolPrintBarrelTicket();

    Boolean getBolPrintClientTicket();

    Boolean getBolPrintSymbol();

    Integer getIntBeforePrintBarrelTicket();

    Integer getIntNbrByRowClientTicket();

    String getStrBarrelTicketInfo();

    String getStrClientTicketFooter();

    String getStrClientTicketHeader();

    String getStrClientTicketInfo();

}
