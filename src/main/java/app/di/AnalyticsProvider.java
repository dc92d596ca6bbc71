/*
 * Defines a no-argument function object whose invoke builds a new SystemClock2. ServiceLocator's
 * analyticsProvider Lazy is built over its single INSTANCE.
 */
package app.di;

import app.clock.SystemClock2;

import kotlin.jvm.internal.Lambda;

public final class AnalyticsProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    @Override
    public Object invoke() {
        return new SystemClock2();
    }

    public AnalyticsProvider() {
        super(0);
    }

}
