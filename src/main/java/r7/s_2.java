package r7;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp's Interceptor under its release-build name: a(chain) intercepts; the real OkHttp calls
 * intercept(chain), which hands a(...) the wrapped chain.
 */
public interface s_2 extends Interceptor {
    h0_2 a(w7.e_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new w7.e_2(chain)).real;
    }
}
