package v7;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.Transmitter;
import okhttp3.internal.http.ExchangeCodec;

import r7.b0_2;
import r7.g0_2;

/**
 * OkHttp's Exchange under its release-build name, over the real
 * okhttp3.internal.connection.Exchange. Its transmitter and codec are package-private in OkHttp
 * 3.14.9 and are reached by reflection.
 */
public final class e_2 {
    public final Exchange real;
    /** transmitter */
    public final j_2 a;
    /** codec */
    public final w7.c_2 c;
    /** hasFailure: set once d(e) has tracked a failure */
    public boolean e;
    /** connection */
    public final m_2 f;

    public e_2(Exchange real) {
        this.real = real;
        this.a = new j_2((Transmitter) field(real, "transmitter"));
        this.c = new w7.c_2((ExchangeCodec) field(real, "codec"));
        this.f = new m_2(real.connection());
    }

    static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** trackFailure: records the failure on the exchange and its connection. */
    public void d(IOException failure) {
        this.e = true;
        try {
            Method method = Exchange.class.getDeclaredMethod("trackFailure", IOException.class);
            method.setAccessible(true);
            method.invoke(real, failure);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** readResponseHeaders: null when expectContinue and the server sent no interim response. */
    public g0_2 c(boolean expectContinue) throws IOException {
        okhttp3.Response.Builder builder = real.readResponseHeaders(expectContinue);
        return builder == null ? null : new g0_2(builder);
    }

    /** createRequestBody */
    public c_2 b(b0_2 request, boolean duplex) throws IOException {
        return new c_2(real.createRequestBody(request.real, duplex));
    }
}
