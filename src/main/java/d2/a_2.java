package d2;

import com.tallenix.app.db.entity.TblTicketSold;

import java.util.Comparator;

/**
 * Comparator of the release build's merged lambdas; kind 1 orders sold tickets by ticket number,
 * a null number first (Kotlin's compareValues).
 */
public final class a_2 implements Comparator<Object> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Integer a = ((TblTicketSold) first).getIntTicketNo();
        Integer b = ((TblTicketSold) second).getIntTicketNo();
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
