/*
 * Getter contract for fee settings: initial fees value and type, plus two rounding type codes.
 */
package com.tallenix.app.db.entity.theinterface.param;

public interface ILotteryPrmFees {

    Double getDblInitialFees();

    Integer getIntAmountToWinRoundedType();

    Integer getIntInitialFeesRoundedType();

    Integer getIntInitialFeesType();

}
