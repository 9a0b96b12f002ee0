/*
 * Getter contract for lottery closing settings: a closure type code plus sales amount, time,
 * minute duration and ticket count values.
 */
package com.tallenix.app.db.entity.theinterface.param;

import java.util.Date;

public interface ILotteryPrmClosing {

    Double getDblSalesClosure();

    Date getDtTimeClosure();

    Integer getIntClosureType();

    Integer getIntDurationMinClosure();

    Integer getIntNbTicketSoldClosure();

}
