package app.account;

import app.api.BackgroundTask;
import app.api.SyncedValue;
import app.api.UserApi;
import app.common.ResultStateBuilder;
import app.common.ValueDelegate;
import app.update.UserPrefs;

import com.sydara.sydara.v2.user.UserDetails;

import java.util.Objects;

/**
 * Reads and writes go through cachedValue$delegate, whose getter and setter lambdas use the string
 * preference in userPrefs.
 */
public final class CachedUserDetails extends SyncedValue<UserDetails> {
    public static final bl.g_2[] PROPERTIES;
    public final UserApi api;
    public final ValueDelegate cachedValue$delegate;
    public final UserPrefs userPrefs;
    public final gj.d0_2 reflectionFactory;

    static {
        // PROPERTIES[0] describes the cachedValue property and is passed on every get and set of
        // the delegate.
        bl.g_2[] properties = new bl.g_2[1];
        vk.k_2 cachedValueProperty = new vk.k_2(CachedUserDetails.class, "cachedValue",
                "getCachedValue()Lcom/sydara/sydara/v2/user/UserDetails;", 0);
        Objects.requireNonNull(vk.u_2.a);
        properties[0] = cachedValueProperty;
        PROPERTIES = properties;
    }

    public CachedUserDetails(UserApi api, UserPrefs userPrefs, gj.d0_2 reflectionFactory) {
        super(new UserDetails(0L, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, null, 262143, null));
        this.api = api;
        this.userPrefs = userPrefs;
        this.reflectionFactory = reflectionFactory;
        // The cached value is stored as a string preference in userPrefs
        this.cachedValue$delegate = ResultStateBuilder.createDelegate(reflectionFactory.a(UserDetails.class),
                () -> (String) this.userPrefs.userDetailsJsonDelegate.getValue(this.userPrefs, UserPrefs.PROPERTIES[0]),
                value -> {
                    // The cast throws ClassCastException if the delegate passes anything but a
                    // String.
                    this.userPrefs.userDetailsJsonDelegate.setValue(this.userPrefs, UserPrefs.PROPERTIES[0], (String) value);
                    return kk.l_2.a;
                });
    }

    @Override
    public UserDetails fetchValue() {
        return (UserDetails) this.cachedValue$delegate.getValue(this, PROPERTIES[0]);
    }

    @Override
    public jj.r_2<UserDetails> load() {
        return new xj.e_2<>(new BackgroundTask(this), 1);
    }

    @Override
    public void onValueChanged(UserDetails value) {
        // Setting the property persists the new value to userPrefs through the setter lambda
        // above.
        this.cachedValue$delegate.setValue(this, PROPERTIES[0], value);
    }
}
