package app.api;

import com.sydara.sydara.v2.api.model.user.AuthResult;

import retrofit2.Call;
import kotlin.Unit;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The token endpoint of the identity host. One form post gives a new pair of tokens for a grant:
 * "anonymous_id" (the device's anonymous session, by its anonymous id), "password" or
 * "refresh_token" (by the refresh token of the session).
 */
public interface AuthApi {

    @FormUrlEncoded
    @POST("connect/token")
    Call<AuthResult> refreshToken(@Field("client_id") String clientId,
                                  @Field("scope") String scope,
                                  @Field("grant_type") String grantType,
                                  @Field("device_id") String deviceId,
                                  @Field("refresh_token") String refreshToken,
                                  @Field("device_model") String deviceModel,
                                  @Field("client_secret") String clientSecret,
                                  @Field("anonymous_id") String anonymousId);

    /** The "password" grant: the user's own session, by user name and password. */
    @FormUrlEncoded
    @POST("connect/token")
    Call<AuthResult> login(@Field("client_id") String clientId,
                           @Field("scope") String scope,
                           @Field("grant_type") String grantType,
                           @Field("device_id") String deviceId,
                           @Field("username") String username,
                           @Field("password") String password,
                           @Field("device_model") String deviceModel,
                           @Field("client_secret") String clientSecret);

    /** Ends the user's session on the identity host. */
    @POST("connect/logout")
    Call<Unit> logout();

    /** Deletes the signed-in user's account. */
    @DELETE("account")
    Call<Unit> deleteAccount();

    /** Default arguments of {@link #refreshToken}, for callers that leave some out. */
    final class AuthApiDefaults {
        /** The scope asked for when the caller gives none. */
        public static final String DEFAULT_SCOPE = "api offline_access";

        private AuthApiDefaults() {
        }

        /**
         * Bit 2 of mask: the scope takes its default; bit 128: no anonymous id is sent. The last
         * argument is unused.
         */
        public static Call<AuthResult> refreshToken$default(AuthApi api, String clientId, String scope, String grantType,
                                                            String deviceId, String refreshToken, String deviceModel,
                                                            String clientSecret, String anonymousId, int mask, Object unused) {
            if ((mask & 2) != 0) {
                scope = DEFAULT_SCOPE;
            }
            if ((mask & 128) != 0) {
                anonymousId = null;
            }
            return api.refreshToken(clientId, scope, grantType, deviceId, refreshToken, deviceModel, clientSecret, anonymousId);
        }
    }
}
