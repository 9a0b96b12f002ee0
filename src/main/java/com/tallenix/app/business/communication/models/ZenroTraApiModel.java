/*
 * Extends the TblEvent entity with a lottery count, which IZenroTraApiModel exposes exactly as
 * stored, possibly null.
 */
package com.tallenix.app.business.communication.models;

import com.tallenix.app.business.communication.models.theinterface.IZenroTraApiModel;
import com.tallenix.app.db.entity.TblEvent;

public class ZenroTraApiModel extends TblEvent implements IZenroTraApiModel {

    /** public field */
    public Integer intLotteryCount;

    @Override
    public Integer getIntLotteryCount() {
        return intLotteryCount;
    }
}
