/*
 * Reverse-geocodes one latitude and longitude pair with the service's Geocoder and builds an
 * AddressLocation from the first result. The Geocoder call blocks, so it runs on whatever thread
 * subscribes the wrapping Single.
 */
package app.address.data;

import android.location.Address;
import android.location.Geocoder;

import com.sydara.sydara.v2.user.location.AddressLocation;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReverseGeocodeCall implements Callable<AddressLocation> {
    public final double latitude;
    public final double longitude;
    public final AddressLocationService service;

    public ReverseGeocodeCall(AddressLocationService addressLocationService, double d, double d2) {
        this.service = addressLocationService;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final AddressLocation call() throws IOException {
        AddressLocationService addressLocationService = this.service;
        double d = this.latitude;
        double d2 = this.longitude;
        tf.b_2.h(addressLocationService, "this$0");
        Address address = null;
        // A maxResults of 1 asks for at most one match. A null or empty result leaves address null
        // and the call fails with IOException, as does a Geocoder network failure.
        List<Address> fromLocation = ((Geocoder) addressLocationService.geocoder.getValue()).getFromLocation(d, d2, 1);
        if (fromLocation != null) {
            address = (Address) kotlin.collections.CollectionsKt.getOrNull(fromLocation, 0);
        }
        if (address == null) {
            throw new IOException("Location not found");
        }
        String locality = address.getLocality();
        if (locality == null) { locality = ""; }
        String adminArea = address.getAdminArea();
        if (adminArea == null) { adminArea = ""; }
        String countryName = address.getCountryName();
        if (countryName == null) { countryName = ""; }
        String postalCode = address.getPostalCode();
        if (postalCode == null) { postalCode = ""; }
        String subThoroughfare = address.getSubThoroughfare();
        if (subThoroughfare == null) {
            // Missing text fields become empty strings, but a missing house number becomes "0".
            subThoroughfare = "0";
        }
        String thoroughfare = address.getThoroughfare();
        if (thoroughfare == null) {
            // Fall back to the first part of the full address line
            String addressLine = address.getAddressLine(0);
            tf.b_2.g(addressLine, "address.getAddressLine(0)");
            // split always returns at least one part, so get(0) exists; for the address line "Main
            // Street 4, Springfield" the street becomes "Main Street 4".
            thoroughfare = (String) kotlin.text.StringsKt.split(addressLine, new String[]{","}, false, 0).get(0);
        }
        return new AddressLocation(locality, adminArea, countryName, thoroughfare, subThoroughfare, postalCode, d, d2);
    }
}
