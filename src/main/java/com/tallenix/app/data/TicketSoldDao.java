package com.tallenix.app.data;

import app.data.LicenseSyncHelper;

/** Room DAO of tblTicketSold, as the tblTicketSold DAO (LicenseSyncHelper) built by the database holds it. */
public final class TicketSoldDao {
    public final Object database;
    public final Object handler;
    public final Object insertAdapter;
    public final Object ticketDao;

    public TicketSoldDao(LicenseSyncHelper dao) {
        this.database = dao.handler;
        this.handler = dao.handler;
        this.insertAdapter = dao.application;
        this.ticketDao = dao.ticketDao;
    }
}
