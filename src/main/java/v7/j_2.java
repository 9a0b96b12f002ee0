/*
 * Wraps an OkHttp Transmitter so callers can report that an exchange's request or response has
 * finished; f looks up the non-public method on every call and hands it the real Exchange inside
 * the wrapper.
 */
package v7;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.Transmitter;

/** OkHttp's Transmitter under its release-build name, over the real one. */
public final class j_2 {
    public final Transmitter real;

    public j_2(Transmitter real) {
        this.real = real;
    }

    /** exchangeMessageDone (package-private in OkHttp 3.14.9, reached by reflection) */
    public IOException f(e_2 exchange, boolean requestDone, boolean responseDone, IOException failure) {
        try {
            Method method = Transmitter.class.getDeclaredMethod("exchangeMessageDone",
                    Exchange.class, boolean.class, boolean.class, IOException.class);
            method.setAccessible(true);
            return (IOException) method.invoke(real, exchange.real, requestDone, responseDone, failure);
        } catch (ReflectiveOperationException e) {
            // Lookup and access failures, and any exception thrown inside exchangeMessageDone
            // itself, surface as an unchecked IllegalStateException; callers only see the
            // IOException that the method returns.
            throw new IllegalStateException(e);
        }
    }
}
