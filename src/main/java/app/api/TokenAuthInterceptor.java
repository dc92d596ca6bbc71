package app.api;

import java.io.IOException;

import auth.SessionTokens;
import kotlin.Lazy;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session's access token to each request as a bearer token, signing the device in
 * anonymously first when there is no session. A request that already carries an Authorization
 * header is sent as it is.
 */
public final class TokenAuthInterceptor implements Interceptor {
    public static final String HEADER = "Authorization";

    public final Lazy<? extends SessionTokens> authRepository;

    public TokenAuthInterceptor(Lazy<? extends SessionTokens> authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header(HEADER) != null) {
            return chain.proceed(request);
        }
        String accessToken = authRepository.getValue().getAccessToken();
        return chain.proceed(request.newBuilder().header(HEADER, "Bearer " + accessToken).build());
    }
}
