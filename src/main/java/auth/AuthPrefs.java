package auth;

import storage.EvaluationScope;
import storage.Preference2;
import storage.StorageFactory;

/**
 * The stored tokens of the session, in the "auth_prefs" storage. All three are written together;
 * a cleared session has none.
 */
public final class AuthPrefs {
    public static final Companion Companion = new Companion();

    public final EvaluationScope storage;
    public final Preference2 accessToken;
    public final Preference2 refreshToken;
    public final Preference2 tokenType;

    public AuthPrefs(StorageFactory storageFactory) {
        this.storage = storageFactory.create(Companion.STORAGE_NAME);
        this.accessToken = new Preference2("access_token", storage);
        this.refreshToken = new Preference2("refresh_token", storage);
        this.tokenType = new Preference2("token_type", storage);
    }

    /** The stored tokens, or null when there is no session. */
    public final synchronized AuthToken getToken() {
        String access = accessToken.get();
        if (access == null) {
            return null;
        }
        return new AuthToken(access, refreshToken.get(), tokenType.get());
    }

    /** Stores the tokens; null clears them. */
    public final synchronized void setToken(AuthToken token) {
        accessToken.set(token == null ? null : token.accessToken);
        refreshToken.set(token == null ? null : token.refreshToken);
        tokenType.set(token == null ? null : token.tokenType);
    }

    public static final class Companion {
        public final String STORAGE_NAME = "auth_prefs";

        private Companion() {
        }
    }
}
