/*
 * Retrofit call listing the events for a license number, paged by row index; each element
 * deserializes into ZenroTraApiModel, and the API key goes in the query.
 */
package api;

import com.tallenix.app.business.communication.models.ZenroTraApiModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EventApi {
    @GET("/api/events")
    Call<List<ZenroTraApiModel>> getEvents(@Query("strLicenseNo") String strLicenseNo,
                                               @Query("intRowIndex") int rowIndex,
                                               @Query("apiKey") String apiKey);

}
