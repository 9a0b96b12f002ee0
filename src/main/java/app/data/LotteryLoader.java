/*
 * Maps query results into lottery model objects, working as a Callable on the cursor that z7.l_2.L
 * returns for the TintManager's AppDatabase and the n_2 query. The kind fixed at construction
 * picks the mapping: 0 turns every row into a LotteryAndTicketSold by column position and returns
 * the list, while any other value reads only the first row into a TblLottery by column name. Each
 * call opens its own cursor and closes it in a finally block. The query object is shared by call
 * and finalize, which calls C on it when the loader is collected.
 */
package app.data;

import android.database.Cursor;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.model.dao.LotteryAndTicketSold;

import app.converters.LotteryParamConverter;
import app.util.CompatUtils;
import o1.n_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LotteryLoader implements Callable<Object> {
    /**
     * Only 0 selects the list mapping; every other value, negative ones included, takes the
     * default single-row branch.
     */
    public final int kind;
    /**
     * Its database slot must hold an AppDatabase, because call casts it; a TintManager from the
     * executor or no-argument constructor makes call throw ClassCastException.
     */
    public final TintManager tintManager;
    public final n_2 query;

    public LotteryLoader(TintManager tintManager, n_2 query, int i) {
        this.kind = i;
        this.tintManager = tintManager;
        this.query = query;
    }

    @Override
    public Object call() {
        int i = this.kind;
        TintManager tintManager = this.tintManager;
        switch (i) {
            case 0:
                Cursor cursor = z7.l_2.L((AppDatabase) tintManager.database, query);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position, so the query must select them in this
                        // order: strings at 0 to 3, an int at 4, a long at 5 converted by
                        // CompatUtils.toDate, a double at 6 and an int at 7. A SQL NULL becomes a
                        // null argument rather than 0 or an empty string, because each getter is
                        // guarded by isNull.
                        arrayList.add(new LotteryAndTicketSold(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4)), CompatUtils.toDate(cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5))), cursor.isNull(6) ? null : Double.valueOf(cursor.getDouble(6)), cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7))));
                    }
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed before the caller gets the list; an empty cursor yields an empty
                    // list, never null.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            default:
                Cursor lotteryCursor = z7.l_2.L((AppDatabase) tintManager.database, query);
                try {
                    // Column positions are resolved by name through z7.d_2.M before any row is
                    // read, so this branch does not depend on the order in which the query lists
                    // its columns.
                    int uuidIndex = z7.d_2.M(lotteryCursor, "strUuid");
                    int uuidEventIndex = z7.d_2.M(lotteryCursor, "strUuidEvent");
                    int nameIndex = z7.d_2.M(lotteryCursor, "strName");
                    int descIndex = z7.d_2.M(lotteryCursor, "strDesc");
                    int locationIndex = z7.d_2.M(lotteryCursor, "strLocation");
                    int commentIndex = z7.d_2.M(lotteryCursor, "strComment");
                    int lotteryDateIndex = z7.d_2.M(lotteryCursor, "dtLotteryDateUtc");
                    int paramIndex = z7.d_2.M(lotteryCursor, "param");
                    int statusIndex = z7.d_2.M(lotteryCursor, "intStatus");
                    int autoClosedIndex = z7.d_2.M(lotteryCursor, "bolHasBeenAutoClosed");
                    int consumedTimeIndex = z7.d_2.M(lotteryCursor, "intConsumedTimeMs");
                    int lastStartIndex = z7.d_2.M(lotteryCursor, "dtLastStart");
                    int publishedIndex = z7.d_2.M(lotteryCursor, "bolPublished");
                    int symbolNoIndex = z7.d_2.M(lotteryCursor, "intSymbolNo");
                    int usernameOwnerIndex = z7.d_2.M(lotteryCursor, "strUsernameOwner");
                    int daysLastSalesPurgeIndex = z7.d_2.M(lotteryCursor, "intDaysLastSalesPurge");
                    int creationDateIndex = z7.d_2.M(lotteryCursor, "dtCreationDateUtc");
                    TblLottery result = null;
                    Long creationDate = null;
                    // Only the first row is mapped and any later rows are ignored; with no rows,
                    // result stays null and call returns null.
                    if (lotteryCursor.moveToFirst()) {
                        TblLottery lottery = new TblLottery();
                        lottery.setStrUuid(lotteryCursor.isNull(uuidIndex) ? null : lotteryCursor.getString(uuidIndex));
                        lottery.setStrUuidEvent(lotteryCursor.isNull(uuidEventIndex) ? null : lotteryCursor.getString(uuidEventIndex));
                        lottery.setStrName(lotteryCursor.isNull(nameIndex) ? null : lotteryCursor.getString(nameIndex));
                        lottery.setStrDesc(lotteryCursor.isNull(descIndex) ? null : lotteryCursor.getString(descIndex));
                        lottery.setStrLocation(lotteryCursor.isNull(locationIndex) ? null : lotteryCursor.getString(locationIndex));
                        lottery.setStrComment(lotteryCursor.isNull(commentIndex) ? null : lotteryCursor.getString(commentIndex));
                        lottery.setDtLotteryDateUtc(CompatUtils.toDate(lotteryCursor.isNull(lotteryDateIndex) ? null : Long.valueOf(lotteryCursor.getLong(lotteryDateIndex))));
                        lottery.setParam(LotteryParamConverter.fromString(lotteryCursor.isNull(paramIndex) ? null : lotteryCursor.getString(paramIndex)));
                        lottery.setIntStatus(lotteryCursor.isNull(statusIndex) ? null : Integer.valueOf(lotteryCursor.getInt(statusIndex)));
                        Integer autoClosed = lotteryCursor.isNull(autoClosedIndex) ? null : Integer.valueOf(lotteryCursor.getInt(autoClosedIndex));
                        // The flag is read as an integer: 0 gives false, any other value such as 1
                        // or -1 gives true, and NULL stays null rather than false.
                        lottery.setBolHasBeenAutoClosed(autoClosed == null ? null : Boolean.valueOf(autoClosed.intValue() != 0));
                        lottery.setIntConsumedTimeMs(lotteryCursor.isNull(consumedTimeIndex) ? null : Integer.valueOf(lotteryCursor.getInt(consumedTimeIndex)));
                        lottery.setDtLastStart(CompatUtils.toDate(lotteryCursor.isNull(lastStartIndex) ? null : Long.valueOf(lotteryCursor.getLong(lastStartIndex))));
                        Integer published = lotteryCursor.isNull(publishedIndex) ? null : Integer.valueOf(lotteryCursor.getInt(publishedIndex));
                        lottery.setBolPublished(published == null ? null : Boolean.valueOf(published.intValue() != 0));
                        lottery.setIntSymbolNo(lotteryCursor.isNull(symbolNoIndex) ? null : Integer.valueOf(lotteryCursor.getInt(symbolNoIndex)));
                        lottery.setStrUsernameOwner(lotteryCursor.isNull(usernameOwnerIndex) ? null : lotteryCursor.getString(usernameOwnerIndex));
                        lottery.setIntDaysLastSalesPurge(lotteryCursor.isNull(daysLastSalesPurgeIndex) ? null : Integer.valueOf(lotteryCursor.getInt(daysLastSalesPurgeIndex)));
                        // creationDate is declared before the row check and only set for a
                        // non-NULL column, so toDate gets null just as the other date fields do
                        // for NULL.
                        if (!lotteryCursor.isNull(creationDateIndex)) {
                            creationDate = Long.valueOf(lotteryCursor.getLong(creationDateIndex));
                        }
                        lottery.setDtCreationDateUtc(CompatUtils.toDate(creationDate));
                        result = lottery;
                    }
                    return result;
                } finally {
                    // Closing in finally releases the cursor even when a getter or converter
                    // throws partway through the row.
                    lotteryCursor.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both kinds call C on the query in the same way, so the kind does not change cleanup.
        switch (this.kind) {
            case 0:
                query.C();
                return;
            default:
                query.C();
                return;
        }
    }
}
