package app.api;

import android.webkit.CookieManager;

import java.io.IOException;

import auth.AuthRepository;
import kotlin.Lazy;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session cookies that the app's web pages hold for a request's host along with the
 * request, so that a session begun in a web page is known to the API too. A request that already
 * carries cookies is sent as it is.
 */
public final class SessionCookieInterceptor implements Interceptor {
    public final Lazy<? extends AuthRepository> authRepository;

    public SessionCookieInterceptor(Lazy<? extends AuthRepository> authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        CookieManager cookieManager = authRepository.getValue().cookieManager;
        if (cookieManager == null || request.header("Cookie") != null) {
            return chain.proceed(request);
        }
        String cookies = cookieManager.getCookie(request.url().toString());
        if (cookies == null || cookies.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Cookie", cookies).build());
    }
}
