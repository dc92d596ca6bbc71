package app.map;

import android.content.Context;
import android.graphics.Bitmap;

import com.sydara.sydara.v2.company.Store;
import com.google.android.gms.maps.model.LatLng;

import ng.b_2;

public final class StoreClusterItem implements b_2 {
    public final Context context;

    public final Store store;

    public final Bitmap logo;

    @Override
    public String getTitle() {
        return store.name;
    }

    @Override
    public String k() {
        return store.formatAddress(context);
    }

    @Override
    public LatLng j() {
        // A null coordinate falls back to 0, so a store with neither value sits at 0,0. A
        // non-numeric string makes parseDouble throw NumberFormatException.
        final String latitude = store.latitude;
        final double lat = latitude == null ? 0 : Double.parseDouble(latitude);

        final String longitude = store.longitude;
        final double lng = longitude == null ? 0 : Double.parseDouble(longitude);

        return new LatLng(lat, lng);
    }

    public StoreClusterItem(final Context context, final Store store, final Bitmap logo) {
        this.context = context;
        this.store = store;
        this.logo = logo;
    }
}
