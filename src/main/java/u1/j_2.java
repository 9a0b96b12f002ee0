/*
 * Forwards every SupportSQLiteStatement call to one held statement and adds short-named twins (g,
 * f, o, i, l, k), so callers can bind and run by either name; each pair reaches the same
 * underlying call.
 */
package u1;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

/**
 * A compiled SQLite statement (FrameworkSQLiteStatement) under its short names: g binds a null,
 * f a string, o a long, i a double; l runs an UPDATE or DELETE and k an INSERT.
 */
public final class j_2 implements SupportSQLiteStatement {
    public final SupportSQLiteStatement statement;

    public j_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Bind indexes count from 1, as in SQLite; binding an index again replaces its earlier value.
     */
    public void g(int index) {
        statement.bindNull(index);
    }

    public void f(int index, String value) {
        statement.bindString(index, value);
    }

    public void o(int index, long value) {
        statement.bindLong(index, value);
    }

    public void i(int index, double value) {
        statement.bindDouble(index, value);
    }

    /**
     * Returns how many rows the UPDATE or DELETE changed.
     */
    public int l() {
        return statement.executeUpdateDelete();
    }

    /**
     * Returns the row id of the inserted row, or -1 when the insert did not happen.
     */
    public long k() {
        return statement.executeInsert();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    /**
     * Resets every bound parameter to NULL so the statement can be run again with fresh values.
     */
    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    /**
     * Releases the compiled statement; nothing may be bound or run on it afterwards.
     */
    @Override
    public void close() throws IOException {
        statement.close();
    }
}
