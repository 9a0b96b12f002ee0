/*
 * Adds a lottery count getter to the ITblEvent contract.
 */
package com.tallenix.app.business.communication.models.theinterface;

import com.tallenix.app.db.entity.theinterface.ITblEvent;

public interface IZenroTraApiModel extends ITblEvent {

    Integer getIntLotteryCount();

}
