/*
 * Tests the two token hooks of the HTTP client: TokenAuthInterceptor, which puts the session's
 * access token on outgoing requests, and AccessTokenInterceptor, whose authenticate answers a 401
 * with a retry request or null. Both get the session as a lazy value holding FakeTokens, whose
 * fields let a test set the current token, count refreshes and make a refresh fail. Requests never
 * leave the process: a last interceptor records the header and answers 200 itself.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import auth.AuthToken;
import auth.SessionTokens;
import kotlin.LazyKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

/** Requests carry the session's token; a refused token is refreshed once and the request sent again. */
public class TokenInterceptorsTest {

    /** A session whose refresh hands out the next token, or fails when told to. */
    static final class FakeTokens implements SessionTokens {
        /**
         * Starting token: access a1, refresh r1, type password.
         */
        AuthToken token = new AuthToken("a1", "r1", "password");
        int refreshes;
        boolean refreshFails;

        @Override
        public AuthToken getToken() {
            return token;
        }

        @Override
        public String getAccessToken() {
            return token.accessToken;
        }

        @Override
        public String refreshAccessToken(AuthToken stale) {
            // Counted before the failure check, so a failed refresh is counted too.
            refreshes++;
            if (refreshFails) {
                throw new IllegalStateException("Session was expired");
            }
            // The n-th refresh hands out a(n+1) and r(n+1), so the first gives a2; the token type
            // is copied from the stale token.
            token = new AuthToken("a" + (refreshes + 1), "r" + (refreshes + 1), stale.tokenType);
            return token.accessToken;
        }
    }

    /**
     * Builds a response with an empty text/plain body; authenticate only receives it, and the code
     * carries the refusal.
     */
    private static Response answer(Request request, int code) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(ResponseBody.create("", MediaType.get("text/plain"))).build();
    }

    /** The header that reached the (faked) server. */
    private static String sentAuthorization(FakeTokens tokens, Request request) throws IOException {
        AtomicReference<String> seen = new AtomicReference<>();
        // The recording interceptor is added after the auth one, so it sees the request as changed
        // and ends the chain without any network call.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenAuthInterceptor(LazyKt.lazyOf(tokens)))
                .addInterceptor(chain -> {
                    seen.set(chain.request().header("Authorization"));
                    return answer(chain.request(), 200);
                })
                .build();
        // Closing the response releases its body.
        client.newCall(request).execute().close();
        return seen.get();
    }

    @Test
    public void theAccessTokenIsSentAsBearerUnlessTheRequestHasItsOwn() throws IOException {
        FakeTokens tokens = new FakeTokens();
        assertEquals("Bearer a1", sentAuthorization(tokens, new Request.Builder().url("https://api.brochures.example/api/x").build()));
        assertEquals("Basic abc", sentAuthorization(tokens,
                new Request.Builder().url("https://api.brochures.example/api/x").header("Authorization", "Basic abc").build()));
    }

    @Test
    public void aRefusedTokenIsRefreshedAndTheRequestRepeatedOnce() throws IOException {
        FakeTokens tokens = new FakeTokens();
        AccessTokenInterceptor authenticator = new AccessTokenInterceptor(LazyKt.lazyOf(tokens));
        Request sent = new Request.Builder().url("https://api.brochures.example/api/x").header("Authorization", "Bearer a1").build();

        // The refused request carried a1, which is still the current token, so a refresh runs and
        // the retry carries a2.
        Request again = authenticator.authenticate(null, answer(sent, 401));
        assertEquals("Bearer a2", again.header("Authorization"));
        assertEquals(1, tokens.refreshes);

        // refused again: given up, no second refresh
        Response second = answer(again, 401).newBuilder().priorResponse(answer(sent, 401).newBuilder().body(null).build()).build();
        assertNull(authenticator.authenticate(null, second));
        assertEquals(1, tokens.refreshes);
    }

    @Test
    public void aStaleTokenIsReplacedWithoutRefreshAndAFailedRefreshGivesUp() throws IOException {
        FakeTokens tokens = new FakeTokens();
        tokens.token = new AuthToken("a5", "r5", "password"); // refreshed meanwhile by another request
        AccessTokenInterceptor authenticator = new AccessTokenInterceptor(LazyKt.lazyOf(tokens));
        Request old = new Request.Builder().url("https://api.brochures.example/api/x").header("Authorization", "Bearer a1").build();
        // The refused request carries a1 while the session already holds a5, so the retry just
        // uses a5 and no refresh runs.
        assertEquals("Bearer a5", authenticator.authenticate(null, answer(old, 401)).header("Authorization"));
        assertEquals(0, tokens.refreshes);

        tokens.refreshFails = true;
        Request current = old.newBuilder().header("Authorization", "Bearer a5").build();
        // Now the refused token equals the current one, so a refresh is tried; it throws, and
        // authenticate returns null instead of passing the exception on.
        assertNull(authenticator.authenticate(null, answer(current, 401)));
    }
}
