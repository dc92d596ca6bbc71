/*
 * Builds WelviNexStatePrefs from the application and the SystemClock2 held by analyticsProvider.
 */
package app.di;

import app.clock.SystemClock2;
import app.welvinex.WelviNexStatePrefs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushProvider extends Lambda<WelviNexStatePrefs> implements Function0<WelviNexStatePrefs> {
    public static final PushProvider INSTANCE = new PushProvider();

    public PushProvider() {
        super(0);
    }

    @Override
    public WelviNexStatePrefs invoke() {
        // The locator is read into a local once. analyticsProvider is a static field, so it is
        // still reached through the class.
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // analyticsProvider must yield a SystemClock2, or the cast throws.
        return new WelviNexStatePrefs(
                        serviceLocator.getApplication(),
                        (SystemClock2)ServiceLocator.analyticsProvider.getValue());
    }
}
