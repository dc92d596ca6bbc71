package transport.backend;

import android.content.Context;

/**
 * Passed to BackendFactoryWithContext when building a Backend.
 */
public abstract class CreationContext {

    public abstract Context getApplicationContext();

    public abstract String getBackendName();

    public abstract ca.a_2 getMonotonicClock();

    public abstract ca.a_2 getWallClock();
}
