package app.location;

import android.location.Location;

import app.location2.LocationSearchState;
import app.tasks.BackgroundTask;

import com.sydara.sydara.v2.user.location.AvailableLocation;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;

/**
 * Looks up locations through the LocationManager: the nearest one to a device position (BackgroundTask mode 13, which
 * also stores it as the user's location) and the predefined list plus the suggestions for a query (mode 14).
 */
public abstract class LocationObserver {
    public final LocationManager locationManager;

    public LocationObserver(LocationManager locationManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        this.locationManager = locationManager;
    }

    /** Emits the location nearest to the position; the task also saves it as the user's location. */
    public final Single<AvailableLocation> nearestLocation(Location location) {
        return new SingleFromCallable<>(new BackgroundTask(this, location));
    }

    /** The predefined locations and the suggestions for the query, loaded on the calling thread. */
    public final LocationSearchState search(String query) throws Exception {
        return (LocationSearchState) new BackgroundTask(this, query).call();
    }
}
