/*
 * Getter contract for a lottery row attached to an event by UUID: dates, last start and consumed
 * time in milliseconds, a status code, owner username, published and auto-closed flags, sales
 * purge days, and a LotteryParam holding its settings. The isLottery* checks report the lifecycle
 * state (not started, in progress, paused, closed, archived) as implementing classes define it.
 */
package com.tallenix.app.db.entity.theinterface;

import com.tallenix.app.db.entity.param.LotteryParam;

import java.util.Date;

public interface ITblLottery {


    Boolean getBolHasBeenAutoClosed();

    Boolean getBolPublished();

    Date getDtCreationDateUtc();

    Date getDtLastStart();

    Date getDtLotteryDateUtc();

    Integer getIntConsumedTimeMs();

    Integer getIntDaysLastSalesPurge();

    Integer getIntStatus();

    Integer getIntSymbolNo();

    LotteryParam getParam();

    String getStrComment();

    String getStrDesc();

    String getStrLocation();

    String getStrName();

    String getStrUsernameOwner();

    String getStrUuid();

    String getStrUuidEvent();

    Boolean isLotteryArchived();

    Boolean isLotteryClosed();

    Boolean isLotteryInProgress();

    Boolean isLotteryNotStarted();

    Boolean isLotteryPaused();

}
