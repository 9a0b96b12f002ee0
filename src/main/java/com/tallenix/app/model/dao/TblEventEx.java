/*
 * Extends the event entity with a lottery count and a started lottery count, returned through the
 * ITblEventEx getters.
 */
package com.tallenix.app.model.dao;

import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.model.theinterface.ITblEventEx;

public class TblEventEx extends TblEvent implements ITblEventEx {

    @Override
    public Integer getIntLotteryCount() {
        return intLotteryCount;
    }

    @Override
    public Integer getIntStartedLotteryCount() {
        return intStartedLotteryCount;
    }

    /**
     * These are public and have no initializer, so both stay null until assigned directly, and the
     * getters then return null.
     */
    public Integer intLotteryCount;
    public Integer intStartedLotteryCount;

}
