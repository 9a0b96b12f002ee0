/*
 * Retrofit call that posts one transaction as the request body to a UUID path, with the API key in
 * the query; Call<Void> discards any response body.
 */
package api;

import com.tallenix.app.business.communication.models.TransactionApiModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TransactionApi {
    @POST("/api/transactions/{strUuid}")
    Call<Void> postTransaction(@Path("strUuid") String strUuid,
                               @Query("apiKey") String apiKey,
                               @Body TransactionApiModel transaction);
}
