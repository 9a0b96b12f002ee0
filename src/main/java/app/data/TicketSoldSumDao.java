/*
 * Holds the AppDatabase and a set of objects built from it at construction, and runs one query
 * directly: sumHitsByLottery sums intNbrOfHits over the TblTicketSoldSum rows for one lottery UUID
 * and returns the result as an int.
 */
package app.data;

import android.database.Cursor;

import com.tallenix.app.db.AppDatabase;

import o1.n_2;
import z7.l_2;

public final class TicketSoldSumDao {
    public final EntityInserter sumDao;
    public final DeleteOrUpdateAdapter lotteryDao;
    public final DeleteSqlStatement hitsDao;
    public final DeleteSqlStatement soldDao;
    public final AppDatabase database;

    public TicketSoldSumDao(final AppDatabase database) {
        super();
        this.database = database;
        this.sumDao = new EntityInserter(database, 10);
        new DeleteOrUpdateAdapter(database, 18);
        this.lotteryDao = new DeleteOrUpdateAdapter(database, 19);
        this.hitsDao = new DeleteSqlStatement(database, 26);
        this.soldDao = new DeleteSqlStatement(database, 27);
    }

    public final int sumHitsByLottery(final String s) {
        final n_2 query = n_2.a(1, "SELECT SUM(tss.intNbrOfHits) as intNbrOfSales FROM TblTicketSoldSum tss WHERE tss.strUuidLottery  = ? ");
        // A null UUID goes to g(1) and any other value to f(1, s), so the two cases take different
        // calls on the query.
        if (s == null) {
            query.g(1);
        }
        else {
            query.f(1, s);
        }
        this.database.b();
        final Cursor cursor = l_2.L(this.database, query);
        int total;
        try {
            // The sum is read from column 0 by position, so the intNbrOfSales alias plays no part;
            // a cursor with no row gives 0.
            if (cursor.moveToFirst()) {
                total = cursor.getInt(0);
            }
            else {
                total = 0;
            }
        }
        finally {
            // query.C() also runs in finally, so it happens even when reading the cursor throws.
            cursor.close();
            query.C();
        }
        return total;
    }
}
