/*
 * Shared holder for the address and location collaborators: the address repository, the location
 * manager, the account view model whose userId stream drives loading, and a lazily built Geocoder.
 * addressesOrNull caches the latest address list as an Optional, empty when no list is known, and
 * AddressServiceCallback writes into it.
 */
package app.address.data;

import android.app.Application;
import android.location.Geocoder;

import app.account.AccountViewModel;
import app.location.LocationManager;
import com.sydara.sydara.v2.user.address.UserAddress;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class AddressLocationService {
    public final Application application;
    public final io.reactivex.processors.BehaviorProcessor<Optional<List<UserAddress>>> addressesOrNull;
    public final LocationManager availableLocationRepository;
    public final kotlin.Lazy geocoder;
    public final AddressRepository userAddressRepository;
    public final AccountViewModel userDetailsInteractor;

    public AddressLocationService(Application application2, AddressRepository addressRepository, LocationManager locationManager, AccountViewModel accountViewModel) {
        tf.b_2.h(addressRepository, "userAddressRepository");
        tf.b_2.h(locationManager, "availableLocationRepository");
        tf.b_2.h(accountViewModel, "userDetailsInteractor");
        this.application = application2;
        this.userAddressRepository = addressRepository;
        this.availableLocationRepository = locationManager;
        this.userDetailsInteractor = accountViewModel;
        // GeocoderFactory creates the Geocoder from the application on the first getValue, in
        // ReverseGeocodeCall, and kotlin.Lazy returns that same instance afterwards.
        this.geocoder = ia.b0_2.r(new GeocoderFactory());
        this.addressesOrNull = io.reactivex.processors.BehaviorProcessor.create();
        // Clears the cached addresses once the first user id arrives
        io.reactivex.Flowable userId = accountViewModel.userId;
        Objects.requireNonNull(userId);
        // Only the first user id is taken, and callback kind 1 also resets the
        // home-address-created flag. No error handler is given, so an error on userId goes to
        // RxJava's global error handler.
        new io.reactivex.internal.operators.flowable.FlowableTake<>(userId, 1L).subscribe(new AddressServiceCallback(this, 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
    }

    final class GeocoderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        GeocoderFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new Geocoder(AddressLocationService.this.application);
        }
    }
}
