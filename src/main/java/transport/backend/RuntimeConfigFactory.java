/*
 * A javax.inject.Provider whose variant field chooses what each get call builds from three other
 * providers, which it asks afresh on every call.
 */
package transport.backend;

import android.content.Context;

public final class RuntimeConfigFactory implements javax.inject.Provider {
    // 0 builds a RuntimeConfig; any other value builds an aa.o_2 from a String and an int
    public final int variant;
    public final javax.inject.Provider<Context> applicationContextProvider;
    public final javax.inject.Provider<?> wallClockProvider;
    public final javax.inject.Provider<?> monotonicClockProvider;

    public RuntimeConfigFactory(javax.inject.Provider applicationContextProvider, javax.inject.Provider wallClockProvider, javax.inject.Provider monotonicClockProvider, int variant) {
        this.variant = variant;
        this.applicationContextProvider = applicationContextProvider;
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
    }

    @Override
    public Object get() {
        // With variant 0 the providers give a Context and two Clocks for a RuntimeConfig, with the
        // wall clock second. Any other variant passes the same three providers' results to a
        // SchemaManager, casting the second to String and the third to Integer, so a provider of
        // another type fails with ClassCastException.
        switch (this.variant) {
            case 0:
                return new RuntimeConfig(this.applicationContextProvider.get(), (com.google.android.datatransport.runtime.time.Clock) this.wallClockProvider.get(), (com.google.android.datatransport.runtime.time.Clock) this.monotonicClockProvider.get());
            default:
                return new com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager(this.applicationContextProvider.get(), (String) this.wallClockProvider.get(), (Integer) this.monotonicClockProvider.get());
        }
    }
}
