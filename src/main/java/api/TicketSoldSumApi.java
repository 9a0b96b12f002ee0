/*
 * Retrofit call listing the sold-ticket sum records for an event UUID, one page starting at a row
 * index, with the API key as a query parameter.
 */
package api;

import com.tallenix.app.db.entity.TblTicketSoldSum;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TicketSoldSumApi {
    @GET("/api/ticketSoldSums")
    Call<List<TblTicketSoldSum>> getTicketSoldSums(@Query("strUuidEvent") String strUuidEvent,
                                                   @Query("intRowIndex") int rowIndex,
                                                   @Query("apiKey") String apiKey);
}
