package o1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import u1.j_2;

/**
 * Room's SharedSQLiteStatement: c() gives the SQL, a() acquires the shared statement and d()
 * hands it back.
 */
public abstract class t_2 extends SharedSQLiteStatement {

    public t_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public j_2 a() {
        return new j_2(acquire());
    }

    public void d(j_2 statement) {
        release(statement.statement);
    }

    public void d(SupportSQLiteStatement statement) {
        release(statement instanceof j_2 ? ((j_2) statement).statement : statement);
    }
}
