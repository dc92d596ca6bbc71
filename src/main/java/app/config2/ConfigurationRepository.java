/*
 * Holds the app configuration as a refreshable Optional that starts empty and is persisted as JSON
 * under "configuration_key" in the "configuration_storage" store. Configurations emitted by the
 * auth repository arrive through a SwitchConsumer subscribed at construction. The base class calls
 * fetchValue to read the stored value and onValueChanged to write a new one. Both calls go through
 * configStorage, keyed by the single "cachedValue" property handle built in the static block.
 */
package app.config2;

import auth.AuthRepository;

import app.api.RefreshableValue;

import kotlin.jvm.internal.Intrinsics;

import com.sydara.sydara.v2.api.model.user.AppConfiguration;

import app.common.OptionalJsonAdapter;
import common.PreferenceGetter;
import common.PreferenceSetter;
import common.StoredValueDelegate;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import app.brochure.db.SwitchConsumer;

import app.imaging.ImageUtils;

import io.reactivex.internal.functions.Functions;

import java.util.Objects;
import java.util.Optional;

import com.squareup.moshi.Moshi;

import io.reactivex.internal.observers.LambdaObserver;

import storage.Preference2;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import io.reactivex.Observable;

import storage.StorageFactory;

public final class ConfigurationRepository extends RefreshableValue {

    /**
     * Reads and writes the configuration through the preference getter and setter built over the
     * scoped store, converting with the Optional-aware JSON adapter.
     */
    public final StoredValueDelegate configStorage;
    /**
     * Has exactly one element, the "cachedValue" handle, which both delegate calls pass as index
     * 0.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        MutablePropertyReference1Impl cachedValueReference = new MutablePropertyReference1Impl(ConfigurationRepository.class, "cachedValue", "getCachedValue()Ljava/util/Optional;", 0);
        Objects.requireNonNull(vk.u_2.a);
        $$delegatedProperties = new KProperty[]{cachedValueReference};
    }

    public ConfigurationRepository(StorageFactory storageFactory, Moshi jsonFactory, AuthRepository authRepository) {
        super(Optional.empty());
        Intrinsics.checkNotNullParameter(storageFactory, "storageFactory");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Observable observable = authRepository.appConfiguration;
        SwitchConsumer switchConsumer = new SwitchConsumer(this);
        Consumer consumer = Functions.ON_ERROR_MISSING;
        Action action = Functions.EMPTY_ACTION;
        Consumer consumer2 = Functions.emptyConsumer();
        // Throws NullPointerException here if the auth repository's configuration stream is null,
        // before any subscription is made.
        observable.getClass();
        observable.subscribe(new LambdaObserver<>(switchConsumer, consumer, action, consumer2));
        // The AppConfiguration adapter is wrapped so that the stored value can be an Optional.
        OptionalJsonAdapter jsonAdapter = new OptionalJsonAdapter<>(jsonFactory.adapter(AppConfiguration.class));
        Preference2 createScopedValue = ImageUtils.createScopedValue(storageFactory.createStorage("configuration_storage"), "configuration_key");
        PreferenceGetter preferenceGetter = new PreferenceGetter(createScopedValue);
        PreferenceSetter preferenceSetter = new PreferenceSetter(createScopedValue);
        this.configStorage = new StoredValueDelegate<>(jsonAdapter, preferenceGetter, preferenceSetter);
    }

    /** The property handles, under the name SwitchConsumer reads them by. */
    public static final KProperty[] delegates = $$delegatedProperties;

    /** The stream of configurations; SwitchConsumer sends each new one here. */
    public final io.reactivex.processors.BehaviorProcessor configState = subject;

    /** Keeps a new configuration and writes it to storage (the stream gets it through configState). */
    public final void applyConfiguration(Optional configuration) {
        store(configuration);
    }

    @Override
    public Object fetchValue() {
        // Reads the persisted value through the delegate and casts it to Optional.
        return (Optional) this.configStorage.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onValueChanged(Object obj) {
        Optional optional = (Optional) obj;
        // Persists the new value so that a later fetchValue returns it.
        this.configStorage.setValue(this, $$delegatedProperties[0], optional);
    }

    /** The configuration held now; empty while none has been fetched. */
    @SuppressWarnings("unchecked")
    public final Optional<AppConfiguration> getConfiguration() {
        // The cast is unchecked because the base class returns Object.
        return (Optional<AppConfiguration>) getValue();
    }
}
