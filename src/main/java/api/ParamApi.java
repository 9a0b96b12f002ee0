/*
 * Retrofit call fetching one parameter record, addressed by class name and license number in the
 * path, with the API key as a query parameter.
 */
package api;

import com.tallenix.app.db.entity.TblParam;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ParamApi {
    @GET("/api/params/{className}/{licenseNo}")
    Call<TblParam> getParam(@Path("className") String className,
                            @Path("licenseNo") String strLicenseNo,
                            @Query("apiKey") String apiKey);
}
