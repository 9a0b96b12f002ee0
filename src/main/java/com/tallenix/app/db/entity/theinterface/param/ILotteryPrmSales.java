package com.tallenix.app.db.entity.theinterface.param;

/**
 * Getter contract for sales flags: whether to ask for client name and phone.
 */
public interface ILotteryPrmSales {

    Boolean getBolAskForClientName();

    Boolean getBolAskForClientPhone();

}
