/*
 * Retrofit call listing the ticket configurations for an event UUID, one page from the given row
 * index, with the API key passed as a query parameter.
 */
package api;

import com.tallenix.app.db.entity.TblTicketConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TicketConfigApi {
    @GET("/api/ticketConfigs")
    Call<List<TblTicketConfig>> getTicketConfigs(@Query("strUuidEvent") String strUuidEvent,
                                                 @Query("intRowIndex") int rowIndex,
                                                 @Query("apiKey") String apiKey);
}
