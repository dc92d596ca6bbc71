/*
 * Extends the map clustering renderer so that each store marker uses its logo and the results are
 * reported to two optional Kotlin callbacks. After each reclustering, it gathers the stores from
 * small clusters and passes that list to onClustersChanged. As the map's camera-idle listener, it
 * passes the camera target to onCameraIdle. A null callback is skipped.
 */
package app.map;

import android.content.Context;

import com.sydara.sydara.v2.company.Store;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import db.t4_2;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class StoreClusterRenderer extends com.google.maps.android.clustering.view.DefaultClusterRenderer<StoreClusterItem> implements GoogleMap.OnCameraIdleListener {

    // only clusters smaller than this report their stores
    private static final int CLUSTER_ITEM_LIMIT = 4;

    public final GoogleMap map;
    public final kotlin.jvm.functions.Function1<? super LatLng, kotlin.Unit> onCameraIdle;
    public final kotlin.jvm.functions.Function1<? super List<Store>, kotlin.Unit> onClustersChanged;

    public StoreClusterRenderer(final Context context,
                         final GoogleMap map,
                         final com.google.maps.android.clustering.ClusterManager<StoreClusterItem> clusterManager,
                         final kotlin.jvm.functions.Function1<? super LatLng, kotlin.Unit> onCameraIdle,
                         final kotlin.jvm.functions.Function1<? super List<Store>, kotlin.Unit> onClustersChanged) {
        super(context, map, clusterManager);
        this.map = map;
        this.onCameraIdle = onCameraIdle;
        this.onClustersChanged = onClustersChanged;
    }

    @Override
    public void onClustersChanged(final Set<? extends com.google.maps.android.clustering.Cluster<StoreClusterItem>> clusters) {
        // The base renderer runs first, so markers are updated before the callback sees the new
        // clusters.
        super.onClustersChanged(clusters);

        // A null or empty set sends null, not an empty list. This lets a listener tell "no
        // clusters" apart from "every cluster was too large", which sends an empty list.
        final boolean isEmpty = clusters == null || clusters.isEmpty();

        if (!isEmpty) {
            final List<Store> stores = new ArrayList<>();

            for (final com.google.maps.android.clustering.Cluster<StoreClusterItem> nextCluster : clusters) {
                final Collection<StoreClusterItem> items = nextCluster.getItems();
                final int size = items.size();
                // Example: clusters of sizes 2, 5 and 1 give a list of 3 stores; the size-5
                // cluster adds nothing.
                if (size < CLUSTER_ITEM_LIMIT) {
                    for (final StoreClusterItem nextItem : items) {
                        stores.add(nextItem.store);
                    }
                }
            }

            if (onClustersChanged != null) {
                onClustersChanged.invoke(stores);
            }
        } else {
            if (onClustersChanged != null) {
                onClustersChanged.invoke(null);
            }
        }
    }

    @Override
    public void onBeforeClusterItemRendered(final StoreClusterItem item, final MarkerOptions context) {
        super.onBeforeClusterItemRendered(item, context);
        // This runs after super, so the item's logo replaces any icon the base renderer set.
        context.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(item.logo));
    }

    @Override
    public void onCameraIdle() {
        if (onCameraIdle != null) {
            LatLng position = null;

            // If there is no map or no camera position, the callback still runs, with a null
            // position.
            if (map != null) {
                final CameraPosition cameraPosition = map.getCameraPosition();
                if (cameraPosition != null) {
                    position = cameraPosition.target;
                }
            }

            onCameraIdle.invoke(position);
        }
    }
}
