/*
 * Adds two nullable lottery counts, total and started, to the event contract.
 */
package com.tallenix.app.model.theinterface;

import com.tallenix.app.db.entity.theinterface.ITblEvent;

public interface ITblEventEx extends ITblEvent {

    Integer getIntLotteryCount();

    Integer getIntStartedLotteryCount();
}
