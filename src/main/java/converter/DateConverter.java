package converter;

import java.util.Date;

/** Room type converter for dates: stored as epoch milliseconds (INTEGER), null stays null. */
public final class DateConverter {

    private DateConverter() {
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Date toDate(Long value) {
        return fromTimestamp(value);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
