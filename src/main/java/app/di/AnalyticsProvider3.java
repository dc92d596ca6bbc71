/*
 * Builds an ExpiringCache from the application, the shared Moshi and the clock held by
 * analyticsProvider; each invoke call creates a new cache.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import cache.ExpiringCache;

import kotlin.Lazy;

public final class AnalyticsProvider3 extends Lambda implements Function0 {
    public static final AnalyticsProvider3 instance = new AnalyticsProvider3();

    public AnalyticsProvider3() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return new ExpiringCache(serviceLocator.getApplication(), serviceLocator.getMoshi(), (app.clock.SystemClock2) ServiceLocator.analyticsProvider.getValue());
    }
}
