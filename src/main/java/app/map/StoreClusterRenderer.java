package app.map;

import android.content.Context;

import com.sydara.sydara.v2.company.Store;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import db.t4_2;

import gb.a_2;

import ib.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class StoreClusterRenderer extends pg.b_2<StoreClusterItem> implements a_2.b_2 {

    // only clusters smaller than this report their stores
    private static final int CLUSTER_ITEM_LIMIT = 4;

    public final a_2 map;
    public final uk.l_2<? super LatLng, kk.l_2> onCameraIdle;
    public final uk.l_2<? super List<Store>, kk.l_2> onClustersChanged;

    public StoreClusterRenderer(final Context context,
                         final a_2 map,
                         final ng.c_2<StoreClusterItem> clusterManager,
                         final uk.l_2<? super LatLng, kk.l_2> onCameraIdle,
                         final uk.l_2<? super List<Store>, kk.l_2> onClustersChanged) {
        super(context, map, clusterManager);
        this.map = map;
        this.onCameraIdle = onCameraIdle;
        this.onClustersChanged = onClustersChanged;
    }

    @Override
    public void b(final Set<? extends ng.a_2<StoreClusterItem>> clusters) {
        super.b(clusters);

        // A null or empty cluster set reports null instead of a list. This keeps "no clusters"
        // apart from "only large clusters".
        final boolean isEmpty = clusters == null || clusters.isEmpty();

        if (!isEmpty) {
            final List<Store> stores = new ArrayList<>();

            for (final ng.a_2<StoreClusterItem> nextCluster : clusters) {
                final Collection<StoreClusterItem> items = nextCluster.c();
                final int size = items.size();
                // Clusters with CLUSTER_ITEM_LIMIT or more items add no stores. If every cluster
                // is large, the listener gets an empty list rather than null.
                if (size < CLUSTER_ITEM_LIMIT) {
                    for (final StoreClusterItem nextItem : items) {
                        stores.add(nextItem.store);
                    }
                }
            }

            if (onClustersChanged != null) {
                onClustersChanged.g(stores);
            }
        } else {
            if (onClustersChanged != null) {
                onClustersChanged.g(null);
            }
        }
    }

    @Override
    public void n(final StoreClusterItem item, final c_2 context) {
        super.n(item, context);
        // Runs after super.n, so this assignment wins over any value the base call leaves in q.
        context.q = t4_2.i(item.logo);
    }

    @Override
    public void k() {
        // The listener is called on every camera idle. Position stays null when the map or its
        // camera position is missing.
        if (onCameraIdle != null) {
            LatLng position = null;

            if (map != null) {
                final CameraPosition cameraPosition = map.b();
                if (cameraPosition != null) {
                    position = cameraPosition.n;
                }
            }

            onCameraIdle.g(position);
        }
    }
}
