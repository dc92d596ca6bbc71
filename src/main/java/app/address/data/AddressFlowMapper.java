/*
 * RxJava Function whose behaviour depends on kind. Kind 0 turns a user id into a stream that
 * re-runs ShoppingListOverviewHelper on the repository at each saveCompleted signal. Kind 1 turns
 * an AddressLocation into a user-details Single mapped with that location. Every other kind turns
 * a pair of UserDetails and AddressLocation into a background completable that runs
 * ShoppingActionTask.
 */
package app.address.data;

import app.shoppinglist.actions.ShoppingActionTask;
import app.shoppinglist.overview.ShoppingListOverviewHelper;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.location.AddressLocation;

import java.util.Objects;

public final class AddressFlowMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final AddressLocationService service;

    public AddressFlowMapper(AddressLocationService addressLocationService, int i) {
        this.kind = i;
        this.service = addressLocationService;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                AddressLocationService addressLocationService = this.service;
                Long l = (Long) obj;
                tf.b_2.h(addressLocationService, "this$0");
                tf.b_2.h(l, "it");
                AddressRepository addressRepository = addressLocationService.userAddressRepository;
                io.reactivex.processors.BehaviorProcessor saveCompleted = addressRepository.saveCompleted;
                ShoppingListOverviewHelper overviewHelper = new ShoppingListOverviewHelper(addressRepository);
                Objects.requireNonNull(saveCompleted);
                // The user id itself is not passed on; it only restarts the stream. Because
                // saveCompleted is a BehaviorProcessor seeded with Unit, the new stream fires at
                // once for each user and again after each RefreshAddressesAction, and
                // switchMapMaybe cancels a pending load when a newer signal arrives.
                return new io.reactivex.internal.operators.mixed.FlowableSwitchMapMaybe<>(saveCompleted, overviewHelper, false);
            case 1:
                AddressLocationService addressLocationService2 = this.service;
                AddressLocation addressLocation = (AddressLocation) obj;
                tf.b_2.h(addressLocationService2, "this$0");
                tf.b_2.h(addressLocation, "addressLocation");
                io.reactivex.Single observeUserDetails = addressLocationService2.userDetailsInteractor.observeUserDetails();
                ShoppingListOverviewHelper shoppingListOverviewHelper = new ShoppingListOverviewHelper(addressLocation);
                // observeUserDetails is called once for each AddressLocation, and its value is
                // mapped by a ShoppingListOverviewHelper that holds that location.
                return new io.reactivex.internal.operators.single.SingleMap<>(observeUserDetails, shoppingListOverviewHelper);
            default:
                AddressLocationService addressLocationService3 = this.service;
                kotlin.Pair keyValuePair = (kotlin.Pair) obj;
                tf.b_2.h(addressLocationService3, "this$0");
                tf.b_2.h(keyValuePair, "$dstr$userDetails$addressLocation");
                UserDetails userDetails = (UserDetails) keyValuePair.getFirst();
                AddressLocation addressLocation2 = (AddressLocation) keyValuePair.getSecond();
                tf.b_2.g(userDetails, "userDetails");
                tf.b_2.g(addressLocation2, "addressLocation");
                ShoppingActionTask shoppingActionTask = new ShoppingActionTask(addressLocationService3, userDetails, addressLocation2);
                // onErrorComplete turns any failure of ShoppingActionTask into normal completion,
                // so subscribers never see an error from this branch; the work runs on an io
                // thread.
                return new io.reactivex.internal.operators.completable.CompletableFromAction(shoppingActionTask).onErrorComplete().subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
    }
}
