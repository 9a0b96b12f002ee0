/*
 * Retrofit endpoint for login: posts the credentials as the request body with the API key in the
 * query, and returns a token model.
 */
package api;

import com.tallenix.app.business.communication.models.LoginRequestApiModel;
import com.tallenix.app.business.communication.models.TokenApiModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthApi {
    @POST("/api/authenticate/login")
    Call<TokenApiModel> login(@Query("apiKey") String strApiKey, @Body LoginRequestApiModel login);
}
