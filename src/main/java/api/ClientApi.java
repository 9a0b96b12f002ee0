/*
 * Retrofit calls for client records, each sending the API key as a query parameter and mapping the
 * response body straight into the client entity.
 */
package api;

import com.tallenix.app.business.communication.models.IncrLotteryCounterApiModel;
import com.tallenix.app.db.entity.TblClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ClientApi {
    @GET("/api/clients/first")
    Call<TblClient> getFirstClient(@Query("apiKey") String apiKey);

    /**
     * The client's UUID fills the path segment, the body carries the increment request, and the
     * updated client comes back.
     */
    @PUT("/api/clients/{strUuid}/incrLotteryCounter")
    Call<TblClient> incrementLotteryCounter(@Path("strUuid") String strUuid,
                                            @Query("apiKey") String apiKey,
                                            @Body IncrLotteryCounterApiModel request);
}
