/*
 * Runs a database query and turns each result row into a ticket-config object, with the mode
 * choosing the row type. call opens a cursor for the stored query against the DAO's database and
 * looks up each column's position once. It then reads every row into a list, checking each column
 * for null, and closes the cursor in a finally block even when reading throws. The two modes
 * differ only in the extra sales-count column and the type of object built. finalize passes the
 * query to its C method in both modes.
 */
package app.data;

import android.database.Cursor;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TicketConfigLoader implements Callable {
    // 0 loads plain ticket configs, anything else loads them with their sales count.
    public final int mode;
    public final ConfigDao configDao;
    /**
     * Query run on every call; finalize later hands it to C.
     */
    public final o1.n_2 query;

    public TicketConfigLoader(ConfigDao configDao, o1.n_2 query, int mode) {
        this.mode = mode;
        this.configDao = configDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Every branch returns, so nothing follows the switch; any mode other than 0 takes the
        // sales-count branch.
        switch(this.mode) {
            case 0: {
                Cursor cursor = z7.l_2.L((AppDatabase) this.configDao.database, this.query);
                ArrayList list;
                try {
                    // Column positions are resolved by name once, before the loop, and reused for
                    // every row, so the lookup cost does not grow with the row count.
                    int uuidIndex = z7.d_2.M(cursor, "strUuid");
                    int lotteryUuidIndex = z7.d_2.M(cursor, "strUuidLottery");
                    int buttonNoIndex = z7.d_2.M(cursor, "intButtonNo");
                    int descIndex = z7.d_2.M(cursor, "strDesc");
                    int numberTicketsIndex = z7.d_2.M(cursor, "intNumberTickets");
                    int priceIndex = z7.d_2.M(cursor, "dblPrice");
                    // The list is sized by the row count to avoid regrowth; an empty result yields
                    // an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        // Each column is tested with isNull before reading because the primitive
                        // getters cannot express SQL NULL; the boxed types keep a missing value as
                        // null instead of a misleading zero.
                        String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                        String lotteryUuid = cursor.isNull(lotteryUuidIndex) ? null : cursor.getString(lotteryUuidIndex);
                        Integer buttonNo = cursor.isNull(buttonNoIndex) ? null : cursor.getInt(buttonNoIndex);
                        String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        Integer numberTickets = cursor.isNull(numberTicketsIndex) ? null : cursor.getInt(numberTicketsIndex);
                        Double price = cursor.isNull(priceIndex) ? null : cursor.getDouble(priceIndex);
                        list.add(new TblTicketConfig(uuid, lotteryUuid, buttonNo, desc, numberTickets, price));
                    }
                }
                finally {
                    // Closing in finally releases the cursor even if a read or a constructor
                    // throws mid-loop; the partly built list is then discarded.
                    cursor.close();
                }
                return list;
            }
            default: {
                Cursor cursor = z7.l_2.L((AppDatabase) this.configDao.database, this.query);
                ArrayList list;
                try {
                    int uuidIndex = z7.d_2.M(cursor, "strUuid");
                    int lotteryUuidIndex = z7.d_2.M(cursor, "strUuidLottery");
                    int buttonNoIndex = z7.d_2.M(cursor, "intButtonNo");
                    int descIndex = z7.d_2.M(cursor, "strDesc");
                    int numberTicketsIndex = z7.d_2.M(cursor, "intNumberTickets");
                    int priceIndex = z7.d_2.M(cursor, "dblPrice");
                    // This is the only column this mode adds; a row whose count is NULL keeps
                    // salesCount null rather than zero.
                    int salesCountIndex = z7.d_2.M(cursor, "intTicketSalesCount");
                    list = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                        String lotteryUuid = cursor.isNull(lotteryUuidIndex) ? null : cursor.getString(lotteryUuidIndex);
                        Integer buttonNo = cursor.isNull(buttonNoIndex) ? null : cursor.getInt(buttonNoIndex);
                        String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        Integer numberTickets = cursor.isNull(numberTicketsIndex) ? null : cursor.getInt(numberTicketsIndex);
                        Double price = cursor.isNull(priceIndex) ? null : cursor.getDouble(priceIndex);
                        Integer salesCount = cursor.isNull(salesCountIndex) ? null : cursor.getInt(salesCountIndex);
                        list.add(new TicketConfigAndSalesCount(uuid, lotteryUuid, buttonNo, desc, numberTickets, price, salesCount));
                    }
                }
                finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    @Override
    public final void finalize() {
        // Both branches do the same thing, so the mode does not affect cleanup.
        switch(this.mode) {
            case 0: {
                this.query.C();
                return;
            }
            default: {
                this.query.C();
                return;
            }
        }
    }
}
