package app.account;

import app.api.BackgroundTask;
import app.api.SyncedValue;
import app.api.UserApi;
import app.common.ResultStateBuilder;
import delegate.PropertyDelegate;
import app.update.UserPrefs;

import com.sydara.sydara.v2.user.UserDetails;

import java.util.Objects;

/**
 * Reads and writes go through cachedValue$delegate, whose getter and setter lambdas use the string
 * preference in userPrefs.
 */
public final class CachedUserDetails extends SyncedValue<UserDetails> {
    public static final kotlin.reflect.KProperty[] PROPERTIES;
    public final UserApi api;
    public final PropertyDelegate cachedValue$delegate;
    public final UserPrefs userPrefs;
    public final com.squareup.moshi.Moshi reflectionFactory;

    static {
        // PROPERTIES[0] describes the cachedValue property and is passed on every get and set of
        // the delegate.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.MutablePropertyReference1Impl cachedValueProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(CachedUserDetails.class, "cachedValue",
                "getCachedValue()Lcom/sydara/sydara/v2/user/UserDetails;", 0);
        Objects.requireNonNull(vk.u_2.a);
        properties[0] = cachedValueProperty;
        PROPERTIES = properties;
    }

    public CachedUserDetails(UserApi api, UserPrefs userPrefs, com.squareup.moshi.Moshi reflectionFactory) {
        super(new UserDetails(0L, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, null, 262143, null));
        this.api = api;
        this.userPrefs = userPrefs;
        this.reflectionFactory = reflectionFactory;
        // The cached value is stored as a string preference in userPrefs
        this.cachedValue$delegate = ResultStateBuilder.createDelegate(reflectionFactory.adapter(UserDetails.class),
                () -> (String) this.userPrefs.userDetailsJsonPref.getValue(this.userPrefs, UserPrefs.delegates[0]),
                value -> {
                    // The cast throws ClassCastException if the delegate passes anything but a
                    // String.
                    this.userPrefs.userDetailsJsonPref.setValue(this.userPrefs, UserPrefs.delegates[0], (String) value);
                    return kotlin.Unit.INSTANCE;
                });
    }

    @Override
    public UserDetails fetchValue() {
        return (UserDetails) this.cachedValue$delegate.getValue(this, PROPERTIES[0]);
    }

    @Override
    public io.reactivex.Single<UserDetails> load() {
        return new io.reactivex.internal.operators.single.SingleFromCallable<>(new BackgroundTask(this));
    }

    @Override
    public void onValueChanged(UserDetails value) {
        // Setting the property persists the new value to userPrefs through the setter lambda
        // above.
        this.cachedValue$delegate.setValue(this, PROPERTIES[0], value);
    }
}
