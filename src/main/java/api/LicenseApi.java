/*
 * Retrofit calls that manage licenses, none of which send an API key: generation by device id,
 * transfer and key generation keyed by license number, partial updates keyed by a numeric id, and
 * lookup by number.
 */
package api;

import com.tallenix.app.business.communication.models.LicenseInfoApiModel;
import com.tallenix.app.business.communication.models.PartialLicenseInfoApiModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LicenseApi {
    @POST("/api/licensesm/generate")
    Call<LicenseInfoApiModel> generateLicense(@Query("strDeviceId") String strDeviceId);

    /**
     * The license number fills the path, device id and username travel as query parameters, and
     * the updated license info is returned.
     */
    @PUT("/api/licensesm/{strLicenseNo}/transfer")
    Call<LicenseInfoApiModel> transferLicense(@Path("strLicenseNo") String strLicenseNo,
                                              @Query("strDeviceId") String strDeviceId,
                                              @Query("strUsername") String strUsername);

    @PUT("/api/licensesm/{strLicenseNo}/generateKey")
    Call<LicenseInfoApiModel> generateKey(@Path("strLicenseNo") String strLicenseNo,
                                          @Query("strDeviceId") String strDeviceId,
                                          @Query("strUsername") String strUsername);

    /**
     * Only the numeric id goes in the path; the partial model in the body carries the change.
     */
    @PUT("/api/licensesm/{intIdSeq}/username")
    Call<LicenseInfoApiModel> updateUsername(@Path("intIdSeq") Integer intIdSeq,
                                             @Body PartialLicenseInfoApiModel licenseInfo);

    @PUT("/api/licensesm/{intIdSeq}/lastValidationDate")
    Call<LicenseInfoApiModel> updateLastValidationDate(@Path("intIdSeq") Integer intIdSeq,
                                                @Body PartialLicenseInfoApiModel licenseInfo);

    /**
     * Searches by license number as a query parameter rather than as a path segment.
     */
    @GET("/api/licensesm/search")
    Call<LicenseInfoApiModel> searchLicense(@Query("strLicenseNo") String strLicenseNo);
}
