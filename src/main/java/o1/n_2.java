/*
 * Holds a pooled RoomSQLiteQuery so DAO code can acquire it, bind arguments by their 1-based index
 * and release it, and so it can itself be passed to Room as a SupportSQLiteQuery. Every bind call
 * goes straight to the held query. Order of use: a, then the binds, then the run, then C or
 * release.
 */
package o1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's pooled RoomSQLiteQuery under its short names: a(argCount, sql) acquires, f binds a
 * string, g a null, o a long, i a double, C releases to the pool.
 */
public class n_2 implements SupportSQLiteQuery, SupportSQLiteProgram {
    public final RoomSQLiteQuery query;

    protected n_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * argCount is the number of ? placeholders in sql; the pool may hand back a reused query sized
     * to fit it.
     */
    public static n_2 a(int argCount, String sql) {
        return new n_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void f(int index, String value) {
        query.bindString(index, value);
    }

    public void g(int index) {
        query.bindNull(index);
    }

    public void o(int index, long value) {
        query.bindLong(index, value);
    }

    public void i(int index, double value) {
        query.bindDouble(index, value);
    }

    /**
     * Returns the query to Room's pool; afterwards the wrapper must not be used, since the query
     * may be reacquired for other SQL.
     */
    public void C() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    /**
     * Room calls this when it runs the query, to copy the arguments bound so far onto the compiled
     * statement.
     */
    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public void bindNull(int index) {
        query.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        query.clearBindings();
    }

    @Override
    public void close() {
        query.close();
    }

    public void release() {
        query.release();
    }
}
