/*
 * Retrofit call listing the lotteries of one event UUID, paged by row index, with the API key sent
 * as a query parameter.
 */
package api;

import com.tallenix.app.db.entity.TblLottery;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LotteryApi {
    @GET("/api/lotteries")
    Call<List<TblLottery>> getLotteries(@Query("strUuidEvent") String strUuidEvent,
                                        @Query("intRowIndex") int rowIndex,
                                        @Query("apiKey") String apiKey);
}
