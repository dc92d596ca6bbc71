/*
 * Wraps a Store as a map clustering item. The title is the store name, the snippet is its address
 * formatted with the held Context, and the position is parsed from the store's string coordinates.
 * The logo is kept so the renderer can use it as the marker icon.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;

import com.sydara.sydara.v2.company.Store;
import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

public final class StoreClusterItem implements ClusterItem {
    public final Context context;

    public final Store store;

    public final Bitmap logo;

    @Override
    public String getTitle() {
        return store.name;
    }

    @Override
    public String getSnippet() {
        return store.formatAddress(context);
    }

    @Override
    public LatLng getPosition() {
        // A null coordinate becomes 0, so a store with no latitude sits on the equator. A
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
