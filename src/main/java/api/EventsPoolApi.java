/*
 * Retrofit calls for the events pools of one license: a paged list of restore models starting at a
 * row index, and a count for the same license number.
 */
package api;

import com.tallenix.app.business.communication.models.EleCountByLicenseNoApiModel;
import com.tallenix.app.business.communication.models.EventsPoolRestoreApiModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EventsPoolApi {
    @GET("/api/eventsPools")
    Call<List<EventsPoolRestoreApiModel>> getEventsPools(@Query("strLicenseNo") String strLicenseNo,
                                                         @Query("intRowIndex") int rowIndex,
                                                         @Query("apiKey") String apiKey);

    /**
     * Whatever is passed as strGeneratedKey goes out as the apiKey query parameter.
     */
    @GET("/api/eventsPools/count")
    Call<EleCountByLicenseNoApiModel> countEventsPools(@Query("strLicenseNo") String strLicenseNo,
                                                       @Query("apiKey") String strGeneratedKey);
}
