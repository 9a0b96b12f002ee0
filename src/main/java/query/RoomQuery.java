package query;

import androidx.room.RoomSQLiteQuery;

/** Room's pooled query under its own names (acquire, bindString, release); see o1.n_2. */
public final class RoomQuery extends o1.n_2 {

    private RoomQuery(RoomSQLiteQuery query) {
        super(query);
    }

    public static RoomQuery acquire(int argCount, String sql) {
        return new RoomQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public static RoomQuery a(int argCount, String sql) {
        return acquire(argCount, sql);
    }
}
