package u1;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * An open SQLite database (FrameworkSQLiteDatabase) under its short names: D runs one SQL
 * statement, u runs a query, E tells whether a transaction is open.
 */
public final class c_2 {
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void D(String sql) {
        database.execSQL(sql);
    }

    public Cursor u(SupportSQLiteQuery query) {
        return database.query(query);
    }

    public boolean E() {
        return database.inTransaction();
    }

    public void l() {
        database.beginTransactionNonExclusive();
    }

    public void I() {
        database.setTransactionSuccessful();
    }

    public void C() {
        database.endTransaction();
    }
}
