package w7;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.internal.http.RealInterceptorChain;

import r7.b0_2;
import r7.h0_2;

/** OkHttp's RealInterceptorChain under its release-build name, over the real chain. */
public final class e_2 {
    public final Interceptor.Chain real;
    /** exchange: null before the connection is made (application interceptors) */
    public final v7.e_2 d;
    /** request */
    public final b0_2 e;

    public e_2(Interceptor.Chain real) {
        this.real = real;
        this.e = new b0_2(real.request());
        v7.e_2 exchange = null;
        if (real instanceof RealInterceptorChain) {
            try {
                exchange = new v7.e_2(((RealInterceptorChain) real).exchange());
            } catch (IllegalStateException noExchangeYet) {
                exchange = null;
            }
        }
        this.d = exchange;
    }

    /** proceed */
    public h0_2 b(b0_2 request) throws IOException {
        return new h0_2(real.proceed(request.real));
    }
}
