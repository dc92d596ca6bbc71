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
        super(new UserDetails());
        this.api = api;
        this.userPrefs = userPrefs;
        this.reflectionFactory = reflectionFactory;
        this.dispatcher = reflectionFactory;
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

    /** The request that changes the signed-in user's password (PasswordChangeClickListener runs it). */
    public final retrofit2.Call<kotlin.Unit> changePassword(com.sydara.sydara.v2.api.model.user.ChangePasswordBody body) {
        return api.changePassword(body);
    }

    // The same objects under the names other classes read them by.

    /** The Moshi instance (reflectionFactory), which DeferredTask writes the register data with. */
    public final com.squareup.moshi.Moshi dispatcher;

    /** The details that stand in while none are stored: a signed-out user. */
    public final UserDetails defaultDetails = initialValue;

    /** The stream of the user's details (subject), for the screens that push the defaults into it. */
    public final io.reactivex.processors.BehaviorProcessor<UserDetails> detailsLiveData = subject;

    /** The stream of the user's details as an Observable, for Observable.combineLatest. */
    public final io.reactivex.Observable<UserDetails> userDetails = subject.toObservable();

    /** Keeps these details and writes them to storage (null clears them), without sending them to the stream. */
    public final void setUserDetails(UserDetails details) {
        store(details);
    }
}
