/*
 * Sends address creates and updates to the user API, and on success signals saveCompleted so that
 * the address streams reload. saveCompleted starts out holding Unit, and dao exposes the stored
 * address order.
 */
package app.address.data;

import app.api.IoCalls;

import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.ui.main.account.details.address.AddressType;
import com.sydara.sydara.v2.user.address.UserAddress;
import app.api.UserApi;
import app.imaging.CoreUtils;
import app.prefs.AppPreferences;

public final class AddressRepository {
    public final UserApi api;
    public final AppPreferences prefs;
    public final io.reactivex.processors.BehaviorProcessor<kotlin.Unit> saveCompleted;
    public final AddressOrderRepository dao;

    public AddressRepository(AppDatabase appDatabase, UserApi userApi, AppPreferences appPreferences) {
        tf.b_2.h(userApi, "sydaraApi");
        tf.b_2.h(appPreferences, "generalPrefs");
        this.api = userApi;
        this.prefs = appPreferences;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object[] objArr = new Object[0];
        io.reactivex.processors.BehaviorProcessor subject = io.reactivex.processors.BehaviorProcessor.create();
        // Seeded with a value so new subscribers load the addresses right away
        subject.onNext(unit);
        this.saveCompleted = subject;
        this.dao = appDatabase.userAddressOrderDao();
    }

    public final void saveAddress(UserAddress userAddress) {
        Long l = userAddress.getId();
        retrofit2.Call<kotlin.Unit> call;
        boolean createsHome = false;
        // An address with an id is updated in place, and one without an id is created. Example: a
        // new address whose type id equals AddressType.HOME sets createsHome, and the prefs flag
        // becomes true only if the response is successful. Updating an existing home address
        // leaves the flag alone.
        if (l != null) {
            call = this.api.updateAddress(l, userAddress);
        } else {
            Integer num = userAddress.getAddressType();
            int id = AddressType.HOME.getId();
            // The home flag is only set after the create call has succeeded.
            if (num != null && num.intValue() == id) {
                createsHome = true;
            }
            call = this.api.createAddress(userAddress);
        }
        retrofit2.Response<kotlin.Unit> execute = IoCalls.execute(call);
        tf.b_2.g(execute, "call.execute()");
        if (createsHome && execute.isSuccessful()) {
            this.prefs.setHomeAddressCreated(true);
        }
        // RefreshAddressesAction pushes Unit into saveCompleted, which restarts the reload stream
        // built by AddressFlowMapper kind 0.
        CoreUtils.runIfSuccessful(execute, new RefreshAddressesAction(this));
    }

    /** saveAddress under the name the geocoding task (app.tasks.BackgroundTask) calls it by. */
    public final void save(UserAddress userAddress) {
        saveAddress(userAddress);
    }
}
