package storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's DBUtil.query: runs a query on the database, without copying the cursor. */
public final class QueryHelper {

    private QueryHelper() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false);
    }
}
