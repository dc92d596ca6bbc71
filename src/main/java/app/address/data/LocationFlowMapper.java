/*
 * RxJava Function that turns a trigger value into a reverse-geocoding Single for the Location
 * captured at construction. Kind 0 accepts a Boolean and every other kind an AvailableLocation. In
 * both cases the incoming value is only checked and never used, and the Single runs
 * ReverseGeocodeCall on the captured latitude and longitude.
 */
package app.address.data;

import android.location.Location;

import com.sydara.sydara.v2.user.location.AvailableLocation;

public final class LocationFlowMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final AddressLocationService service;
    public final Location location;

    public LocationFlowMapper(AddressLocationService addressLocationService, Location location, int i) {
        this.kind = i;
        this.service = addressLocationService;
        this.location = location;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                AddressLocationService addressLocationService = this.service;
                Location location = this.location;
                Boolean bool = (Boolean) obj;
                tf.b_2.h(addressLocationService, "this$0");
                tf.b_2.h(location, "$location");
                tf.b_2.h(bool, "it");
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                ReverseGeocodeCall reverseGeocodeCall = new ReverseGeocodeCall(addressLocationService, latitude, longitude);
                // SingleFromCallable defers the Geocoder call until subscription, and an
                // IOException from ReverseGeocodeCall becomes the Single's error.
                return new io.reactivex.internal.operators.single.SingleFromCallable<>(reverseGeocodeCall);
            default:
                AddressLocationService addressLocationService2 = this.service;
                Location location2 = this.location;
                AvailableLocation availableLocation = (AvailableLocation) obj;
                tf.b_2.h(addressLocationService2, "this$0");
                tf.b_2.h(location2, "$location");
                tf.b_2.h(availableLocation, "it");
                double latitude2 = location2.getLatitude();
                double longitude2 = location2.getLongitude();
                // The AvailableLocation does not change what is looked up; only the captured
                // coordinates are used.
                ReverseGeocodeCall reverseGeocodeCall2 = new ReverseGeocodeCall(addressLocationService2, latitude2, longitude2);
                return new io.reactivex.internal.operators.single.SingleFromCallable<>(reverseGeocodeCall2);
        }
    }
}
