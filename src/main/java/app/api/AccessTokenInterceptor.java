package app.api;

import java.io.IOException;

import auth.SessionTokens;
import auth.AuthToken;
import kotlin.Lazy;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a refused request (HTTP 401) by refreshing the session's tokens and sending the request
 * again with the new access token. A request that was already sent again is given up, and so is
 * one whose refresh fails (an IOException of the refresh is passed on).
 */
public final class AccessTokenInterceptor implements Authenticator {
    public final Lazy<? extends SessionTokens> authRepository;

    public AccessTokenInterceptor(Lazy<? extends SessionTokens> authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (response.priorResponse() != null) {
            return null;
        }
        SessionTokens repository = authRepository.getValue();
        AuthToken token = repository.getToken();
        String sent = response.request().header(TokenAuthInterceptor.HEADER);
        String accessToken;
        try {
            // When the tokens changed since the request was sent, the new access token is tried
            // first; only a refused current token is refreshed.
            accessToken = token.accessToken != null && sent != null && !sent.equals("Bearer " + token.accessToken)
                    ? token.accessToken
                    : repository.refreshAccessToken(token);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            return null;
        }
        if (accessToken == null) {
            return null;
        }
        return response.request().newBuilder()
                .header(TokenAuthInterceptor.HEADER, "Bearer " + accessToken)
                .build();
    }
}
