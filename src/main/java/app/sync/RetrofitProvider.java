/*
 * Builds and caches two Retrofit instances that share a base URL and a Gson converter and differ
 * only in interceptor mode. Mode 0 adds the token_masterDB bearer token and mode 1 adds the token
 * bearer token. Each factory returns its cached static instance when one exists, and otherwise
 * builds the client, the Gson instance and the Retrofit instance once.
 */
package app.sync;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import r7.x_2;
import r7.y_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import s7.b_2;

public abstract class RetrofitProvider {
    /**
     * Null until createMasterRetrofit first runs. Later calls return this instance and ignore any
     * change to the base-URL property.
     */
    public static Retrofit masterRetrofit;
    /**
     * Null until createTokenRetrofit first runs, then returned as is on every later call.
     */
    public static Retrofit tokenRetrofit;

    public static Retrofit createTokenRetrofit() {
        Retrofit retrofit = tokenRetrofit;
        if (retrofit != null) {
            return retrofit;
        }
        ApiInterceptor interceptor = new ApiInterceptor(1);
        x_2 builder = new x_2();
        // client timeouts
        builder.r = b_2.b();
        builder.s = b_2.b();
        // The interceptor is registered on the builder before the client is created from it, so
        // every call through this Retrofit passes through mode 1.
        builder.c.add(interceptor);
        y_2 client = new y_2(builder);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are read and written as local date-time text, with no time zone or fractional
        // seconds.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Gson gson = gsonBuilder.create();
        // The base URL is taken from a system property and falls back to a fixed default when the
        // property is unset.
        tokenRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("tallenix.api.url", "https://backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client.a)
                .build();
        return tokenRetrofit;
    }

    public static Retrofit createMasterRetrofit() {
        Retrofit retrofit = masterRetrofit;
        if (retrofit != null) {
            return retrofit;
        }
        ApiInterceptor interceptor = new ApiInterceptor(0);
        x_2 builder = new x_2();
        // client timeouts
        builder.r = b_2.b();
        builder.s = b_2.b();
        builder.c.add(interceptor);
        y_2 client = new y_2(builder);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Gson gson = gsonBuilder.create();
        masterRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("tallenix.api.url", "https://backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client.a)
                .build();
        return masterRetrofit;
    }
}
