/*
 * Retrofit call that fetches the draws of one event by UUID, paged by a row index, with the API
 * key as a query parameter.
 */
package api;

import com.tallenix.app.db.entity.TblDraw;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DrawApi {
    @GET("/api/draws")
    Call<List<TblDraw>> getDraws(@Query("strUuidEvent") String strUuidEvent,
                                 @Query("intRowIndex") int rowIndex,
                                 @Query("apiKey") String apiKey);
}
