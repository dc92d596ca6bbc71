/*
 * Creates a new AppUpdateManager bound to ServiceLocator's application on each invoke, with no
 * other dependency.
 */
package app.di;

import app.update.AppUpdateManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalizationProvider extends Lambda<AppUpdateManager> implements Function0<AppUpdateManager> {
    /**
     * Single shared instance. The class keeps no state between calls.
     */
    public static final LocalizationProvider INSTANCE = new LocalizationProvider();

    public LocalizationProvider() {
        super(0);
    }

    @Override
    public AppUpdateManager invoke() {
        return new AppUpdateManager(ServiceLocator.INSTANCE.getApplication());
    }
}
