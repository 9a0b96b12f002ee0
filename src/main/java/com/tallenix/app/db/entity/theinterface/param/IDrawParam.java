/*
 * Getter contract for draw settings: draw type, amount-to-win type and value, starting amount and
 * two behaviour flags.
 */
package com.tallenix.app.db.entity.theinterface.param;

public interface IDrawParam {

    Boolean getBolAllowDrawingInProgress();

    Boolean getBolNeverDrawWinTicket();

    Double getDblAmountToWin();

    Double getDblStartingAmount();

    Integer getIntAmountToWinType();

    Integer getIntDrawType();

}
