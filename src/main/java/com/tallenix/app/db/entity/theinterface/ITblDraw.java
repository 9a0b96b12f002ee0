/*
 * Getter contract for a draw row: the lottery UUID it belongs to, number, name and description,
 * amount won and editable amount to win, winner name, phone, note, ticket number and sale time, a
 * ticket group reference, and a DrawParam settings object.
 */
package com.tallenix.app.db.entity.theinterface;

import com.tallenix.app.db.entity.param.DrawParam;

import java.util.Date;

public interface ITblDraw {

    Boolean getBolUnclaimedTicket();

    Double getDblAmountWon();

    Double getDblEditableAmountToWin();

    Date getDtCreationDateUtc();

    Date getDtWinnerDateSoldUtc();

    Integer getIntDrawNo();

    DrawParam getParam();

    String getStrDesc();

    String getStrName();

    String getStrUuid();

    String getStrUuidLottery();

    String getStrWinTicketsGrpRefId();

    String getStrWinnerName();

    String getStrWinnerNote();

    String getStrWinnerPhone();

    String getStrWinnerTicketNo();

}
