/*
 * Deferred lookup of the address at a device Location. invoke runs a BackgroundTask for the
 * service and location on an io thread, then reverse-geocodes the same coordinates through
 * LocationFlowMapper kind 1. The AddressLocation goes to LocationConsumer and failures go to
 * handleError.
 */
package app.accountaddress;

import android.location.Location;

import app.address.data.AddressLocationService;
import app.address.data.LocationFlowMapper;
import app.tasks.BackgroundTask;

import java.util.Objects;

public final class LoadLocationTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AddressViewModel viewModel;
    public final Location location;

    public LoadLocationTask(AddressViewModel addressViewModel, Location location) {
        super(0);
        this.viewModel = addressViewModel;
        this.location = location;
    }

    @Override
    public Object invoke() {
        AddressLocationService addressLocationService = this.viewModel.addressService;
        Location location2 = this.location;
        Objects.requireNonNull(addressLocationService);
        tf.b_2.h(location2, "location");
        BackgroundTask backgroundTask = new BackgroundTask(addressLocationService, location2);
        // The BackgroundTask result must be an AvailableLocation, or the mapper's cast fails; its
        // value only gates the geocode. There is no observeOn, so LocationConsumer runs off the
        // main thread.
        return fk.a_2.h(new io.reactivex.internal.operators.single.SingleFromCallable<>(backgroundTask).flatMap(new LocationFlowMapper(addressLocationService, location2, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()), new HandleErrorRef(this.viewModel), new LocationConsumer(this.viewModel), 0);
    }
}
