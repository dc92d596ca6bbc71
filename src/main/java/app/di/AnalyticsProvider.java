package app.di;

import app.clock.SystemClock2;

import app.util.i_2;

public final class AnalyticsProvider extends i_2 implements uk.a_2 {

    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    @Override
    public Object a() {
        // This builds the SystemClock2 that SyncManagerProvider reads back from analyticsProvider.
        return new SystemClock2();
    }

    public AnalyticsProvider() {
        super(0);
    }

}
