/*
 * Supplies a backend factory with the application Context, a backend name, and separate monotonic
 * and wall clocks.
 */
package transport.backend;

import android.content.Context;

public abstract class CreationContext {

    public abstract Context getApplicationContext();

    public abstract String getBackendName();

    public abstract com.google.android.datatransport.runtime.time.Clock getMonotonicClock();

    public abstract com.google.android.datatransport.runtime.time.Clock getWallClock();
}
