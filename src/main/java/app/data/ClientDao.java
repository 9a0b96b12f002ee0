/*
 * Reads the single client row of TblClient into a TblClient entity, and builds the insert, update
 * and statement helpers that writes use. first runs a LIMIT 1 query, reads each column by name,
 * sets the creation date separately and closes the cursor on every exit. getClient only forwards
 * to first.
 */
package app.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;

import converter.DateConverter;

import o1.n_2;

/** Room DAO of tblClient: insert and update of the client row, and reading it back. */
public final class ClientDao {
    public final AppDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;
    public final DeleteSqlStatement clearStatement;

    /**
     * All three helpers are built over this database with id 0; ConfigDao builds the same classes
     * with other ids.
     */
    public ClientDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 0);
        this.updateAdapter = new DeleteOrUpdateAdapter(database, 0);
        this.clearStatement = new DeleteSqlStatement(database, 0);
    }

    /** The first client row, or null when the table is empty. */
    public TblClient first() {
        n_2 query = n_2.a(0, "SELECT * FROM TblClient LIMIT 1");
        database.b();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // An empty table leaves moveToFirst false, so the result is null; the finally block
            // still runs.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are found by name, not position, so a missing or renamed column makes
            // getColumnIndexOrThrow throw, and the cursor is still closed.
            TblClient client = new TblClient(
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "strUuid")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "strName")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "strEmail")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "strApiKey")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "intSymbolNo")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "intNbrLotteryAllowed")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "intNbrLotteryUsed")));
            // The creation date is not a constructor argument; it is read as a long and converted
            // by DateConverter before the entity is returned.
            client.setDtCreationDateUtc(DateConverter.fromTimestamp(
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "dtCreationDateUtc"))));
            return client;
        } finally {
            cursor.close();
            query.C();
        }
    }

    public TblClient getClient() {
        return first();
    }
}
