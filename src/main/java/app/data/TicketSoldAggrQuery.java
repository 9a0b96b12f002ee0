/*
 * Maps the rows of a ticket-sold aggregate query into result objects, with one mapping per
 * selector value. call obtains a Cursor from l_2.L with the owner DAO's database and the
 * statement, reads every column by position, and closes the cursor in a finally block. Selector 0
 * returns a list of TicketSoldSumAggr, 1 returns a single TicketSoldSumAggr or null, and any other
 * value returns a list of TicketSoldByLotteryAggr. The statement is passed to C() only from
 * finalize, never from call.
 */
package app.data;

import android.database.Cursor;

import com.tallenix.app.db.entity.param.LotteryParam;
import com.tallenix.app.model.dao.TicketSoldByLotteryAggr;
import com.tallenix.app.model.dao.TicketSoldSumAggr;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.converters.LotteryParamConverter;
import o1.n_2;
import z7.l_2;

public final class TicketSoldAggrQuery implements Callable<Object> {
    public final TicketSoldSumDao owner;
    public final n_2 statement;
    /**
     * 0 and 1 each pick their own row mapping in call; every other value falls to the default
     * branch.
     */
    public final int selector;

    /**
     * Each selector value reaches the same C() call on the statement, so the switch makes no
     * difference to what happens at collection time.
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
                final Cursor cursor = l_2.L(owner.database, this.statement);
                try {
                    // The row count only presizes the list; rows are still added one by one as the
                    // cursor advances.
                    final ArrayList list = new ArrayList<TicketSoldSumAggr>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns 0 to 6 are read by position, so the SELECT must list them in the
                        // TicketSoldSumAggr constructor order: two strings, a double, two ints, a
                        // double, an int. Each isNull check turns an SQL NULL into a Java null
                        // instead of a primitive default, so a row with NULL in column 3 passes
                        // null as the fourth argument.
                        final String s = cursor.isNull(0) ? null : cursor.getString(0);
                        final String s2 = cursor.isNull(1) ? null : cursor.getString(1);
                        Double pojo;
                        if (cursor.isNull(2)) {
                            pojo = null;
                        } else {
                            pojo = cursor.getDouble(2);
                        }
                        Integer pojo2;
                        if (cursor.isNull(3)) {
                            pojo2 = null;
                        } else {
                            pojo2 = cursor.getInt(3);
                        }
                        Integer pojo3;
                        if (cursor.isNull(4)) {
                            pojo3 = null;
                        } else {
                            pojo3 = cursor.getInt(4);
                        }
                        Double pojo4;
                        if (cursor.isNull(5)) {
                            pojo4 = null;
                        } else {
                            pojo4 = cursor.getDouble(5);
                        }
                        Integer pojo5;
                        if (cursor.isNull(6)) {
                            pojo5 = null;
                        } else {
                            pojo5 = cursor.getInt(6);
                        }
                        list.add(new TicketSoldSumAggr(s, s2, pojo, pojo2, pojo3, pojo4, pojo5));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 1 -> {
                final Cursor cursor2 = l_2.L(owner.database, this.statement);
                try {
                    Object o;
                    // Only the first row is mapped and any further rows are ignored; an empty
                    // result returns null, so callers of selector 1 must handle a missing
                    // aggregate.
                    if (cursor2.moveToFirst()) {
                        final String s3 = cursor2.isNull(0) ? null : cursor2.getString(0);
                        final String s4 = cursor2.isNull(1) ? null : cursor2.getString(1);
                        Double pojo6;
                        if (cursor2.isNull(2)) {
                            pojo6 = null;
                        } else {
                            pojo6 = cursor2.getDouble(2);
                        }
                        Integer pojo7;
                        if (cursor2.isNull(3)) {
                            pojo7 = null;
                        } else {
                            pojo7 = cursor2.getInt(3);
                        }
                        Integer pojo8;
                        if (cursor2.isNull(4)) {
                            pojo8 = null;
                        } else {
                            pojo8 = cursor2.getInt(4);
                        }
                        Double pojo9;
                        if (cursor2.isNull(5)) {
                            pojo9 = null;
                        } else {
                            pojo9 = cursor2.getDouble(5);
                        }
                        Integer pojo10;
                        if (cursor2.isNull(6)) {
                            pojo10 = null;
                        } else {
                            pojo10 = cursor2.getInt(6);
                        }
                        o = new TicketSoldSumAggr(s3, s4, pojo6, pojo7, pojo8, pojo9, pojo10);
                    } else {
                        o = null;
                    }
                    return o;
                } finally {
                    cursor2.close();
                }
            }
            // Reached for any selector other than 0 or 1, for example 2 or -1.
            default -> {
                final Cursor cursor3 = l_2.L(owner.database, this.statement);
                try {
                    final ArrayList list2 = new ArrayList<TicketSoldByLotteryAggr>(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        final String s5 = cursor3.isNull(0) ? null : cursor3.getString(0);
                        final String s6 = cursor3.isNull(1) ? null : cursor3.getString(1);
                        final String s7 = cursor3.isNull(2) ? null : cursor3.getString(2);
                        Double pojo11;
                        if (cursor3.isNull(3)) {
                            pojo11 = null;
                        } else {
                            pojo11 = cursor3.getDouble(3);
                        }
                        Integer pojo12;
                        if (cursor3.isNull(4)) {
                            pojo12 = null;
                        } else {
                            pojo12 = cursor3.getInt(4);
                        }
                        final String s8;
                        // Column 6 is read before column 5 because the parameter string is needed
                        // by the constructor, while the hit count in column 5 is applied
                        // afterwards through setIntNbrOfHits.
                        if (cursor3.isNull(6)) {
                            s8 = null;
                        } else {
                            s8 = cursor3.getString(6);
                        }
                        // The raw string, possibly null, goes to LotteryParamConverter, which
                        // produces the LotteryParam stored on the aggregate.
                        final LotteryParam param = LotteryParamConverter.toLotteryParam(s8);
                        final TicketSoldByLotteryAggr ticketSoldByLotteryAggr = new TicketSoldByLotteryAggr(s5, s6, s7, pojo11, pojo12, param);
                        Integer intNbrOfHits;
                        if (cursor3.isNull(5)) {
                            intNbrOfHits = null;
                        } else {
                            intNbrOfHits = cursor3.getInt(5);
                        }
                        ticketSoldByLotteryAggr.setIntNbrOfHits(intNbrOfHits);
                        list2.add(ticketSoldByLotteryAggr);
                    }
                    return list2;
                } finally {
                    cursor3.close();
                }
            }
        }
    }

    public TicketSoldAggrQuery(final TicketSoldSumDao owner, final n_2 statement, final int selector) {
        this.selector = selector;
        this.owner = owner;
        this.statement = statement;
    }
}
