package app.address.data;

import android.app.Application;
import android.location.Geocoder;

import app.account.AccountViewModel;
import app.location.LocationManager;
import com.sydara.sydara.v2.user.address.UserAddress;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * Holds the address cache and geocoder and links addresses to the current user.
 */
public final class AddressLocationService {
    public final Application application;
    public final ek.a_2<Optional<List<UserAddress>>> addressesOrNull;
    public final LocationManager availableLocationRepository;
    public final kk.c_2 geocoder;
    public final AddressRepository userAddressRepository;
    public final AccountViewModel userDetailsInteractor;

    /**
     * application is the only argument not checked here, yet the Geocoder is built from it.
     */
    public AddressLocationService(Application application2, AddressRepository addressRepository, LocationManager locationManager, AccountViewModel accountViewModel) {
        tf.b_2.h(addressRepository, "userAddressRepository");
        tf.b_2.h(locationManager, "availableLocationRepository");
        tf.b_2.h(accountViewModel, "userDetailsInteractor");
        this.application = application2;
        this.userAddressRepository = addressRepository;
        this.availableLocationRepository = locationManager;
        this.userDetailsInteractor = accountViewModel;
        // ReverseGeocodeCall reads the Geocoder through geocoder.getValue(); GeocoderFactory
        // builds it.
        this.geocoder = ia.b0_2.r(new GeocoderFactory());
        // An empty Optional means no address list is cached. A present Optional holds the last
        // loaded list.
        this.addressesOrNull = new ek.a_2<>();
        // Clears the cached addresses once the first user id arrives
        jj.g_2 userId = accountViewModel.userId;
        Objects.requireNonNull(userId);
        // Only the first id is taken, so later user ids do not clear the cache through this
        // subscription.
        new tj.j0_2<>(userId, 1L).w(new AddressServiceCallback(this, 1), pj.a_2.e_4, pj.a_2.c, tj.x_2.INSTANCE);
    }

    final class GeocoderFactory extends vk.i_2 implements uk.a_2 {
        GeocoderFactory() {
            super(0);
        }

        @Override
        public Object a() {
            return new Geocoder(AddressLocationService.this.application);
        }
    }
}
