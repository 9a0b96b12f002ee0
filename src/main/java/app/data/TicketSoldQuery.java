/*
 * Maps the rows of a ticket-sold query into result objects, with the mapping chosen by selector.
 * call obtains a Cursor from l_2.L with the database held in the owner TicketSoldDao's handler
 * field, and closes it in finally. Selector 0 builds a list of TicketSoldEditionAggr from thirteen
 * positional columns. Selector 1 returns an UnapprovedTicketsSold holding the first row's count,
 * or null when there is no row. Any other value builds full TblTicketSold rows from columns found
 * by name. finalize hands the statement to C() for every selector; call does not.
 */
package app.data;

import android.database.Cursor;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.param.LotteryParam;
import com.tallenix.app.model.dao.TicketSoldEditionAggr;
import com.tallenix.app.model.dao.UnapprovedTicketsSold;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.converters.LotteryParamConverter;
import app.util.CompatUtils;
import com.tallenix.app.data.TicketSoldDao;
import o1.n_2;
import z7.d_2;
import z7.l_2;

public final class TicketSoldQuery implements Callable<Object> {
    public final n_2 statement;
    public final TicketSoldDao owner;
    /**
     * Only 0 and 1 have dedicated branches; any other value uses the by-name TblTicketSold
     * mapping.
     */
    public final int selector;

    /**
     * All three cases make the identical C() call, so the selector has no effect here; call leaves
     * the statement to this method.
     */
    @Override
    public final void finalize() {
        switch (selector) {
            case 0 -> this.statement.C();
            case 1 -> this.statement.C();
            default -> this.statement.C();
        }
    }

    @Override
    public final Object call() {
        switch (selector) {
            case 0 -> {
                // owner.handler is cast to AppDatabase, so the DAO must hold the database in that
                // field or the cast throws ClassCastException.
                final Cursor cursor = l_2.L((AppDatabase) owner.handler, this.statement);
                try {
                    final int count = cursor.getCount();
                    // The row count only presizes the list.
                    final ArrayList list = new ArrayList<TicketSoldEditionAggr>(count);
                    while (cursor.moveToNext()) {
                        // Columns are positional: 0 to 3 are strings, 4 a timestamp, 5 to 7 ints,
                        // 8 a double, 9 to 11 flags and 12 the lottery parameter text, matching
                        // the TicketSoldEditionAggr argument order.
                        final String s = cursor.isNull(0) ? null : cursor.getString(0);
                        final String s2 = cursor.isNull(1) ? null : cursor.getString(1);
                        final String s3 = cursor.isNull(2) ? null : cursor.getString(2);
                        final String s4 = cursor.isNull(3) ? null : cursor.getString(3);
                        // The long is boxed only when the column is not NULL, so
                        // CompatUtils.toDate receives null for a NULL timestamp rather than 0.
                        final Date date = CompatUtils.toDate(cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)));
                        Integer value;
                        if (cursor.isNull(5)) {
                            value = null;
                        } else {
                            value = cursor.getInt(5);
                        }
                        Integer value2;
                        if (cursor.isNull(6)) {
                            value2 = null;
                        } else {
                            value2 = cursor.getInt(6);
                        }
                        Integer value3;
                        if (cursor.isNull(7)) {
                            value3 = null;
                        } else {
                            value3 = cursor.getInt(7);
                        }
                        Double value4;
                        if (cursor.isNull(8)) {
                            value4 = null;
                        } else {
                            value4 = cursor.getDouble(8);
                        }
                        // These three flags have no isNull check and become primitive booleans:
                        // any nonzero integer is true, so 1 and 2 both give true and 0 gives
                        // false.
                        final boolean b = cursor.getInt(9) != 0;
                        final boolean b2 = cursor.getInt(10) != 0;
                        final boolean b3 = cursor.getInt(11) != 0;
                        String s5;
                        if (cursor.isNull(12)) {
                            s5 = null;
                        } else {
                            s5 = cursor.getString(12);
                        }
                        // The parameter text, null when column 12 is NULL, is turned into a
                        // LotteryParam by LotteryParamConverter before the aggregate is built.
                        final LotteryParam param = LotteryParamConverter.toLotteryParam(s5);
                        list.add(new TicketSoldEditionAggr(s, s2, s3, s4, date, value, value2, value3, value4, b, b2, b3, param));
                    }
                    // With no rows the list is empty, not null.
                    return list;
                } finally {
                    // The finally block closes the cursor even if mapping a row throws, so an
                    // exception does not leave it open.
                    cursor.close();
                }
            }
            case 1 -> {
                final Cursor cursor = l_2.L((AppDatabase) owner.handler, this.statement);
                try {
                    Object o;
                    // Only the first row matters; with no row the branch returns null, not an
                    // object with a null count.
                    if (cursor.moveToFirst()) {
                        final UnapprovedTicketsSold unapprovedTicketsSold = new UnapprovedTicketsSold();
                        Integer value5;
                        // A NULL count stays null on the result instead of being read as 0.
                        if (!cursor.isNull(0)) {
                            value5 = cursor.getInt(0);
                        } else {
                            value5 = null;
                        }
                        unapprovedTicketsSold.setIntUnapprovedTicketsCount(value5);
                        o = unapprovedTicketsSold;
                    } else {
                        o = null;
                    }
                    return o;
                } finally {
                    cursor.close();
                }
            }
            default -> {
                final Cursor cursor = l_2.L((AppDatabase) owner.handler, this.statement);
                try {
                    // Column indexes are looked up by name once before the loop, so this mapping
                    // does not depend on the SELECT's column order; the int returned for each name
                    // is the index passed to the getters below.
                    final int column_index = d_2.M(cursor, "strUuid");
                    final int column_index2 = d_2.M(cursor, "strUuidLottery");
                    final int column_index3 = d_2.M(cursor, "strUuidTicketConfig");
                    final int column_index4 = d_2.M(cursor, "strTicketsGrpRefId");
                    final int column_index5 = d_2.M(cursor, "strTicketRefId");
                    final int column_index6 = d_2.M(cursor, "intTicketNo");
                    final int column_index7 = d_2.M(cursor, "strFormattedTicketNo");
                    final int column_index8 = d_2.M(cursor, "strDeviceId");
                    final int column_index9 = d_2.M(cursor, "intPrintedCount");
                    final int column_index10 = d_2.M(cursor, "intMisprintedCount");
                    final int column_index11 = d_2.M(cursor, "intPrintedCountBarrel");
                    final int column_index12 = d_2.M(cursor, "intMisprintedCountBarrel");
                    final int column_index13 = d_2.M(cursor, "strWinnerName");
                    final int column_index14 = d_2.M(cursor, "strWinnerPhone");
                    final int column_index15 = d_2.M(cursor, "strWinnerNote");
                    final int column_index16 = d_2.M(cursor, "dtDateSoldUtc");
                    final int column_index17 = d_2.M(cursor, "bolWinningTicket");
                    final int column_index18 = d_2.M(cursor, "bolDeleted");
                    final int column_index19 = d_2.M(cursor, "bolDeletedAck");
                    final int count = cursor.getCount();
                    final ArrayList list2 = new ArrayList<TblTicketSold>(count);
                    while (cursor.moveToNext()) {
                        // Strings use the same isNull guard, so an SQL NULL in any text column
                        // arrives as null on the entity.
                        final String s6 = cursor.isNull(column_index) ? null : cursor.getString(column_index);
                        final String s7 = cursor.isNull(column_index2) ? null : cursor.getString(column_index2);
                        final String s8 = cursor.isNull(column_index3) ? null : cursor.getString(column_index3);
                        final String s9 = cursor.isNull(column_index4) ? null : cursor.getString(column_index4);
                        final String s10 = cursor.isNull(column_index5) ? null : cursor.getString(column_index5);
                        Integer value6;
                        if (cursor.isNull(column_index6)) {
                            value6 = null;
                        } else {
                            value6 = cursor.getInt(column_index6);
                        }
                        final String s11 = cursor.isNull(column_index7) ? null : cursor.getString(column_index7);
                        final String s12 = cursor.isNull(column_index8) ? null : cursor.getString(column_index8);
                        final String s13 = cursor.isNull(column_index13) ? null : cursor.getString(column_index13);
                        final String s14 = cursor.isNull(column_index14) ? null : cursor.getString(column_index14);
                        final String s15 = cursor.isNull(column_index15) ? null : cursor.getString(column_index15);
                        // As in the edition mapping, a NULL sale date passes null to toDate.
                        final Date date2 = CompatUtils.toDate(cursor.isNull(column_index16) ? null : Long.valueOf(cursor.getLong(column_index16)));
                        // The constructor takes the identifying strings, the ticket number, the
                        // winner fields and the sale date; the printed and misprinted counts and
                        // the three flags are applied afterwards through setters.
                        final TblTicketSold tblTicketSold = new TblTicketSold(s6, s7, s8, s9, s10, value6, s11, s12, s13, s14, s15, date2);
                        Integer value7;
                        if (cursor.isNull(column_index9)) {
                            value7 = null;
                        } else {
                            value7 = cursor.getInt(column_index9);
                        }
                        // Each of the four count columns is set on its own; a NULL column makes
                        // the setter receive null rather than 0.
                        tblTicketSold.setIntPrintedCount(value7);
                        Integer value8;
                        if (cursor.isNull(column_index10)) {
                            value8 = null;
                        } else {
                            value8 = cursor.getInt(column_index10);
                        }
                        tblTicketSold.setIntMisprintedCount(value8);
                        Integer value9;
                        if (cursor.isNull(column_index11)) {
                            value9 = null;
                        } else {
                            value9 = cursor.getInt(column_index11);
                        }
                        tblTicketSold.setIntPrintedCountBarrel(value9);
                        Integer value10;
                        if (cursor.isNull(column_index12)) {
                            value10 = null;
                        } else {
                            value10 = cursor.getInt(column_index12);
                        }
                        tblTicketSold.setIntMisprintedCountBarrel(value10);
                        Integer value11;
                        if (cursor.isNull(column_index17)) {
                            value11 = null;
                        } else {
                            value11 = cursor.getInt(column_index17);
                        }
                        Boolean bolWinningTicket;
                        // Unlike the edition flags, these stay three-valued: NULL gives null, 0
                        // gives false and any other integer, such as 1, gives true.
                        if (value11 == null) {
                            bolWinningTicket = null;
                        } else {
                            bolWinningTicket = (value11 != 0);
                        }
                        tblTicketSold.setBolWinningTicket(bolWinningTicket);
                        Integer value12;
                        if (cursor.isNull(column_index18)) {
                            value12 = null;
                        } else {
                            value12 = cursor.getInt(column_index18);
                        }
                        // bolDeleted and bolDeletedAck follow the same three-valued conversion as
                        // bolWinningTicket.
                        Boolean bolDeleted;
                        if (value12 == null) {
                            bolDeleted = null;
                        } else {
                            bolDeleted = (value12 != 0);
                        }
                        tblTicketSold.setBolDeleted(bolDeleted);
                        Integer value13;
                        if (cursor.isNull(column_index19)) {
                            value13 = null;
                        } else {
                            value13 = cursor.getInt(column_index19);
                        }
                        Boolean bolDeletedAck;
                        if (value13 == null) {
                            bolDeletedAck = null;
                        } else {
                            bolDeletedAck = (value13 != 0);
                        }
                        tblTicketSold.setBolDeletedAck(bolDeletedAck);
                        list2.add(tblTicketSold);
                    }
                    // An empty result returns an empty list, never null.
                    return list2;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Stores the DAO, the statement and the selector; since the selector is final, an instance
     * always performs the one mapping chosen here.
     */
    public TicketSoldQuery(final TicketSoldDao owner, final n_2 statement, final int selector) {
        this.selector = selector;
        this.owner = owner;
        this.statement = statement;
    }
}
