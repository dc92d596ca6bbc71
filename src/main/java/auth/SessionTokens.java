package auth;

import java.io.IOException;

/**
 * The tokens of the session as the HTTP client sees them: the access token to send, and a new one
 * when the server refused it. AuthRepository is the one in the app.
 */
public interface SessionTokens {

    /** The current tokens (an anonymous token without an access token when there is no session). */
    AuthToken getToken();

    /** The access token to send, signing in first when there is none. */
    String getAccessToken() throws IOException;

    /** A new access token for requests that the server refused with the stale token. */
    String refreshAccessToken(AuthToken stale) throws Exception;
}
