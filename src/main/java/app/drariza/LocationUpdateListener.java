/*
 * Handles a successful location task for the fragment. With a location, it builds a user marker at
 * those coordinates with a generated bitmap icon, makes that point the search centre and
 * recomputes the search radius from calculateVisibleRadius. In every case it then moves the camera
 * to the stored marker's position at zoom 12 and calls refreshCompany.
 */
package app.drariza;

import android.location.Location;

import app.imaging.AppUtils;

import com.google.android.gms.maps.model.LatLng;

import db.t4_2;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateListener implements com.google.android.gms.tasks.OnSuccessListener {
  public final DrariZaFragment fragment;

  @Override
  public void onSuccess(Object obj) {
    DrariZaFragment drariZaFragment = this.fragment;
    Location location = (Location) obj;
    DrariZaFragment.Companion companion = DrariZaFragment.Companion;
    Intrinsics.checkNotNullParameter(drariZaFragment, "this$0");
    if (location != null) {
      com.google.android.gms.maps.model.MarkerOptions marker = new com.google.android.gms.maps.model.MarkerOptions();
      marker.position(new LatLng(location.getLatitude(), location.getLongitude()));
      marker.snippet(null);
      marker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(app.imaging.AppUtilsKt.createMarkerBitmap(drariZaFragment.requireContext(), null)));
      drariZaFragment.userLocationMarker = marker;
      drariZaFragment.searchCenter = marker.getPosition();
      drariZaFragment.searchRadius = drariZaFragment.calculateVisibleRadius();
    }

    // Reads the marker back from the fragment rather than the local, so a null location reuses a
    // marker kept from an earlier fix, or passes null to moveCamera if there is none.
    com.google.android.gms.maps.model.MarkerOptions marker2 = drariZaFragment.userLocationMarker;
    LatLng latLng = marker2 != null ? marker2.getPosition() : null;
    drariZaFragment.moveCamera(latLng, 12.0f);
    drariZaFragment.refreshCompany();
  }

  public LocationUpdateListener(DrariZaFragment drariZaFragment, int i2) {
    this.fragment = drariZaFragment;
  }
}
