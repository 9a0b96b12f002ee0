package com.tallenix.app.data;

import app.data.TicketTaskHub;

/** Room DAO of tblPrinter, as the tblPrinter DAO (TicketTaskHub) built by the database holds it. */
public final class PrinterDao {
    public final Object db;
    public final Object database;
    public final Object insertAdapter;
    public final Object updateStatement;
    public final Object clearStatement;

    public PrinterDao(TicketTaskHub dao) {
        this.db = dao.delegate;
        this.database = dao.delegate;
        this.insertAdapter = dao.source;
        this.updateStatement = dao.items;
        this.clearStatement = dao.target;
    }
}
