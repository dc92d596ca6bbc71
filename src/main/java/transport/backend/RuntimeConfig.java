package transport.backend;

import android.content.Context;

/**
 * Holds the application context and the two clocks.
 */
public class RuntimeConfig {

    public final Context applicationContext;

    public final com.google.android.datatransport.runtime.time.Clock wallClock;

    public final com.google.android.datatransport.runtime.time.Clock monotonicClock;

    /**
     * Wall clock comes before monotonic clock; both are com.google.android.datatransport.runtime.time.Clock, so swapping them still compiles.
     */
    public RuntimeConfig(Context applicationContext, com.google.android.datatransport.runtime.time.Clock wallClock, com.google.android.datatransport.runtime.time.Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
