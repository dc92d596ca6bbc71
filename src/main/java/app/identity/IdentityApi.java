package app.identity;

import com.sydara.sydara.v2.api.model.PushTokenRequest;
import com.sydara.sydara.v2.api.model.user.ConfirmationCodeBody;
import com.sydara.sydara.v2.api.model.user.RegisterBody;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The account endpoints of the identity host: sign-up with its confirmation code, and the push
 * token of this device. The same service stands behind the push-token manager, the session and
 * the account screens.
 */
public interface IdentityApi {

    /** Sends a confirmation code to the e-mail address of a new account. */
    @POST("Account/SendConfirmationCode")
    Call<Unit> sendConfirmationCode(@Body ConfirmationCodeBody body);

    /** Creates the account; the answer is only its success (the register dialog then signs in with the new name). */
    @POST("Account/Register")
    Call<Unit> register(@Body RegisterBody body);

    /** Binds this device's push token to the signed-in user (or the anonymous id). */
    @POST("Account/PushToken")
    Call<Unit> updatePushToken(@Body PushTokenRequest request);

    /** Mails a password-reset link to the account's e-mail address. */
    @POST("Account/ForgotPassword")
    Call<Unit> forgotPassword(@Body com.sydara.sydara.v2.api.model.user.ForgotPasswordBody body);

    /** Sets a new password with the token of the reset link (ResetPasswordBody: e-mail, password twice, token). */
    @POST("Account/ResetPassword")
    Call<Unit> resetPassword(@Body com.sydara.sydara.v2.api.model.user.ResetPasswordBody body);
}
