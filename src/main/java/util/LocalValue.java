/*
 * Per-thread value whose initial object depends on kind: 0 gives a Random, 1 gives false, and any
 * other value gives a strict US-locale GMT date formatter.
 */
package util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class LocalValue extends ThreadLocal {
    public final int kind;

    public LocalValue(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return new Random();
            case 1:
                return false;
            default:
                DateFormat format = new SimpleDateFormat(
                    "EEE, dd MMM yyyy HH:mm:ss 'GMT'",
                    Locale.US
                );
                // Non-lenient parsing rejects out-of-range fields instead of rolling them over.
                format.setLenient(false);
                format.setTimeZone(s7.b_2.e);

                return format;
        }
    }
}
