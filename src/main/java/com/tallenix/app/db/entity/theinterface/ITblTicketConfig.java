package com.tallenix.app.db.entity.theinterface;

/**
 * Getter contract for one ticket offer of a lottery: price, button number, ticket count,
 * description and UUIDs.
 */
public interface ITblTicketConfig {

    Double getDblPrice();


    Integer getIntButtonNo();

    Integer getIntNumberTickets();



    String getStrDesc();

    String getStrUuid();

    String getStrUuidLottery();

}
