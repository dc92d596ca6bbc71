package transport.backend;

import android.content.Context;

/**
 * Holds the application context and the two clocks.
 */
public class RuntimeConfig {

    public final Context applicationContext;

    public final ca.a_2 wallClock;

    public final ca.a_2 monotonicClock;

    /**
     * Wall clock comes before monotonic clock; both are ca.a_2, so swapping them still compiles.
     */
    public RuntimeConfig(Context applicationContext, ca.a_2 wallClock, ca.a_2 monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
