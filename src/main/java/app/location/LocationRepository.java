package app.location;

import android.location.Location;

import com.sydara.sydara.v2.user.location.AvailableLocation;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's location: saved to the backend, found from the device position, searched by postal code or city.
 */
public final class LocationRepository extends LocationObserver {

    public LocationRepository(LocationManager locationManager) {
        super(locationManager);
    }

    /** The user's addresses with their geocoding, which the DI provider hands in beside the location manager. */
    public app.address.data.AddressLocationService addressLocationService;

    public LocationRepository(LocationManager locationManager, app.address.data.AddressLocationService addressLocationService) {
        this(locationManager);
        this.addressLocationService = addressLocationService;
    }

    /** Sends the chosen location as the user's location; runs on the calling thread. */
    public final void saveLocation(AvailableLocation location) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        this.locationManager.updateUserLocation(location);
    }

    /** Finds the location nearest to the device position and saves it, on the io scheduler. */
    public final Completable createRequest(Location location) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        return new CompletableFromSingle<>(nearestLocation(location).subscribeOn(Schedulers.io()));
    }

    /** The same request as createRequest, for the location dialog's "locate me". */
    public final Completable updateLocation(Location location) {
        return createRequest(location);
    }
}
