package o1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import u1.j_2;

/**
 * Room's EntityInsertionAdapter: c() gives the INSERT SQL, e() binds one entity, g() inserts
 * one entity and h() a list of them.
 */
public abstract class d_2 extends EntityInsertionAdapter<Object> {

    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(j_2 statement, Object entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        e(new j_2(statement), entity);
    }

    public void g(Object entity) {
        insert(entity);
    }

    public void h(Iterable entities) {
        insert(entities);
    }

    public long f(Object entity) {
        return insertAndReturnId(entity);
    }
}
