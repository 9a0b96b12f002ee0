/*
 * Bundles one lottery with its ticket configurations and draws so they move as a single object.
 * The constructor and setters store the given references as they are, so the lists are shared with
 * the caller, and a null passed in is returned unchanged by the getter.
 */
package com.tallenix.app.model;

import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;

import java.util.List;

public class CompleteLottery {
    /**
     * Each field can be replaced on its own; nothing here checks that the lists belong to this
     * lottery.
     */
    private TblLottery lottery;
    private List<TblTicketConfig> ticketConfigs;
    private List<TblDraw> draws;

    public CompleteLottery(TblLottery lottery, List<TblTicketConfig> ticketConfigs, List<TblDraw> draws) {
        this.lottery = lottery;
        this.ticketConfigs = ticketConfigs;
        this.draws = draws;
    }

    public List<TblDraw> getDraws() {
        return draws;
    }

    public TblLottery getLottery() {
        return lottery;
    }

    public List<TblTicketConfig> getTicketConfigs() {
        return ticketConfigs;
    }

    public void setDraws(List<TblDraw> draws) {
        this.draws = draws;
    }

    public void setLottery(TblLottery lottery) {
        this.lottery = lottery;
    }

    public void setTicketConfigs(List<TblTicketConfig> ticketConfigs) {
        this.ticketConfigs = ticketConfigs;
    }
}
