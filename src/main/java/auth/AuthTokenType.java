package auth;

/**
 * How a session's tokens were got: by the anonymous sign-in of this device, by the user's
 * password, or by refreshing earlier tokens. The grant type is the name the token endpoint uses.
 */
public enum AuthTokenType {
    ANONYMOUS("anonymous_id"),
    PASSWORD("password"),
    REFRESH("refresh_token");

    public final String grantType;

    AuthTokenType(String grantType) {
        this.grantType = grantType;
    }
}
