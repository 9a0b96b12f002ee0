package com.tallenix.app.db.entity.theinterface;

import java.util.Date;

/**
 * Getter contract for one sold ticket: lottery and ticket configuration UUIDs, sale time and
 * device, ticket number and its formatted form, ticket and group references, winning flag and
 * winner details, deletion flags, and separate printed and misprinted counts for the ticket and
 * its barrel copy.
 */
public interface ITblTicketSold {

    Boolean getBolDeleted();

    Boolean getBolDeletedAck();

    Boolean getBolWinningTicket();

    Date getDtDateSoldUtc();

    Integer getIntMisprintedCount();

    Integer getIntMisprintedCountBarrel();

    Integer getIntPrintedCount();

    Integer getIntPrintedCountBarrel();

    Integer getIntTicketNo();

    String getStrDeviceId();

    String getStrFormattedTicketNo();

    String getStrTicketRefId();

    String getStrTicketsGrpRefId();

    String getStrUuid();

    String getStrUuidLottery();

    String getStrUuidTicketConfig();

    String getStrWinnerName();

    String getStrWinnerNote();

    String getStrWinnerPhone();

}
