package v7;

import java.lang.reflect.Constructor;

import okhttp3.internal.connection.Exchange;
import okio.Source;

/**
 * OkHttp's Exchange.ResponseBodySource under its release-build name: builds the real one (a
 * package-private class in OkHttp 3.14.9), which reports the body's end to the exchange.
 */
public final class d_2 {
    public final Source real;

    public d_2(e_2 exchange, e8.y_2 source, long contentLength) {
        try {
            Constructor<?> constructor = Class.forName("okhttp3.internal.connection.Exchange$ResponseBodySource")
                    .getDeclaredConstructor(Exchange.class, Source.class, long.class);
            constructor.setAccessible(true);
            this.real = (Source) constructor.newInstance(exchange.real, source.real, contentLength);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
