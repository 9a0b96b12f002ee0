package data;

import app.data.ReceiptPrinter;

/** Room DAO of tblTransaction, as the tblTransaction DAO (ReceiptPrinter) built by the database holds it. */
public final class TransactionDao {
    public final Object database;
    public final Object insertAdapter;
    public final Object deleteStatement;

    public TransactionDao(ReceiptPrinter dao) {
        this.database = dao.primary;
        this.insertAdapter = dao.secondary;
        this.deleteStatement = dao.tertiary;
    }
}
