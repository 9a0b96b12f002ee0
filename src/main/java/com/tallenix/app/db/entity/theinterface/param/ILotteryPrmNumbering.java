/*
 * Getter contract for ticket numbering: start and end number, random flag and format string.
 */
package com.tallenix.app.db.entity.theinterface.param;

public interface ILotteryPrmNumbering {

    Boolean getBolRandomNumber();

    Integer getIntEndNumber();

    Integer getIntStartNumber();

    String getStrFormatNumber();

}
