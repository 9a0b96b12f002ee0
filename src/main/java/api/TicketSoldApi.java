/*
 * Retrofit call listing the sold tickets for an event UUID, paged from a row index, with the API
 * key passed in the query string.
 */
package api;

import com.tallenix.app.db.entity.TblTicketSold;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TicketSoldApi {
    @GET("/api/ticketSolds")
    Call<List<TblTicketSold>> getTicketSolds(@Query("strUuidEvent") String strUuidEvent,
                                             @Query("intRowIndex") int rowIndex,
                                             @Query("apiKey") String apiKey);
}
