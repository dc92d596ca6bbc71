package auth;

import java.util.Objects;

/**
 * The tokens of the current session. tokenType is the grant that made the session
 * ("anonymous_id" for the device's anonymous session, "password" for a signed-in user); a refresh
 * keeps it.
 */
public final class AuthToken {
    public final String accessToken;
    public final String refreshToken;
    public final String tokenType;

    public AuthToken(String accessToken, String refreshToken, String tokenType) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthToken)) {
            return false;
        }
        AuthToken token = (AuthToken) other;
        return Objects.equals(accessToken, token.accessToken)
                && Objects.equals(refreshToken, token.refreshToken)
                && Objects.equals(tokenType, token.tokenType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, refreshToken, tokenType);
    }

    @Override
    public String toString() {
        return "AuthToken(tokenType=" + tokenType + ")";
    }
}
