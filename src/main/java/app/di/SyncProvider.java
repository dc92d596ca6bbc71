/*
 * Creates a SettingsStore from the application, the locale helper and Moshi. All three are read
 * from ServiceLocator's typed getters, so no cast can fail.
 */
package app.di;

import app.settings2.SettingsStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncProvider extends Lambda<SettingsStore> implements Function0<SettingsStore> {
    /**
     * Stateless shared instance.
     */
    public static final SyncProvider INSTANCE = new SyncProvider();

    public SyncProvider() {
        super(0);
    }

    @Override
    public SettingsStore invoke() {
        return new SettingsStore(
                        ServiceLocator.INSTANCE.getApplication(),
                        ServiceLocator.INSTANCE.getLocaleHelper(),
                        ServiceLocator.INSTANCE.getMoshi());
    }
}
