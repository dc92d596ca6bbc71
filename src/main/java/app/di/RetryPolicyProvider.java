/*
 * Creates a new OkHttp logging interceptor on each invoke and sets it to log at body level.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetryPolicyProvider extends Lambda<HttpLoggingInterceptor> implements Function0<HttpLoggingInterceptor> {
    public static final RetryPolicyProvider INSTANCE = new RetryPolicyProvider();

    public RetryPolicyProvider() {
        super(0);
    }

    @Override
    public HttpLoggingInterceptor invoke() {
        HttpLoggingInterceptor retryPolicy = new HttpLoggingInterceptor();
        // Level BODY logs request and response lines, headers and bodies, the most verbose OkHttp
        // logging level.
        retryPolicy.level(HttpLoggingInterceptor.Level.BODY);
        return retryPolicy;
    }
}
