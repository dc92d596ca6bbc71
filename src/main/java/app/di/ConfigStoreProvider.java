package app.di;

import app.preferences.PreferencesStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigStoreProvider extends Lambda implements Function0<PreferencesStore> {
    public static final ConfigStoreProvider INSTANCE = new ConfigStoreProvider();

    public ConfigStoreProvider() {
        super(0);
    }

    @Override
    public PreferencesStore invoke() {
        // Creates a new PreferencesStore per invoke, depending only on the application from
        // ServiceLocator.
        return new PreferencesStore(ServiceLocator.INSTANCE.getApplication());
    }
}
