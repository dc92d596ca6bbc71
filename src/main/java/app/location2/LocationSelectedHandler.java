/*
 * Receives the device location found by the permission helper, asks the fragment's view model to
 * store it through the location repository, and then runs the fragment's dismiss callback.
 */
package app.location2;

import android.location.Location;

import java.util.Objects;

import app.main.CollectWithCallbacks;
import app.main.MainViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LocationSelectedHandler extends Lambda implements Function1 {
    public final LocationDialogFragment fragment;

    public LocationSelectedHandler(LocationDialogFragment locationDialogFragment) {
        super(1);
        this.fragment = locationDialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Location location = (Location) obj;
        Intrinsics.checkNotNullParameter(location, "location");
        LocationDialogFragment locationDialogFragment = this.fragment;
        LocationDialogFragment.Companion companion = LocationDialogFragment.Companion;
        MainViewModel locationViewModel = locationDialogFragment.getLocationViewModel();
        Objects.requireNonNull(locationViewModel);
        Intrinsics.checkNotNullParameter(location, "location");
        // The repository's update is wrapped in a CollectWithCallbacks together with the view
        // model and registered through addDisposable. This handler does not wait for the result
        // itself.
        locationViewModel.addDisposable(new CollectWithCallbacks(locationViewModel.locationRepository.updateLocation(location), locationViewModel));
        // Unlike the list-tap handlers, this path shows no progress view and does not call
        // dismiss() itself.
        this.fragment.onDismissCallback.invoke();
        return Unit.INSTANCE;
    }
}
