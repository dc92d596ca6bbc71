package app.drariza;

import android.location.Location;

import app.imaging.AppUtils;

import com.google.android.gms.maps.model.LatLng;

import db.t4_2;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateListener implements ng.c_2.f_2, ob.f_2 {
  public final DrariZaFragment fragment;

  @Override
  public void b(Object obj) {
    DrariZaFragment drariZaFragment = this.fragment;
    Location location = (Location) obj;
    DrariZaFragment.Companion companion = DrariZaFragment.Companion;
    Intrinsics.checkNotNullParameter(drariZaFragment, "this$0");
    // With a location, the user marker, search centre and search radius are replaced. With null,
    // the earlier values remain.
    if (location != null) {
      ib.c_2 marker = new ib.c_2();
      marker.i(new LatLng(location.getLatitude(), location.getLongitude()));
      marker.p = null;
      marker.q = t4_2.i(AppUtils.createMarkerBitmap(drariZaFragment.requireContext(), null));
      drariZaFragment.userLocationMarker = marker;
      drariZaFragment.searchCenter = marker.n;
      drariZaFragment.searchRadius = drariZaFragment.calculateVisibleRadius();
    }

    // The camera goes to whatever marker is current, possibly from an earlier fix, at zoom 12.0.
    // The company is then reloaded.
    ib.c_2 marker2 = drariZaFragment.userLocationMarker;
    LatLng latLng = marker2 != null ? marker2.n : null;
    drariZaFragment.moveCamera(latLng, 12.0f);
    drariZaFragment.refreshCompany();
  }

  public LocationUpdateListener(DrariZaFragment drariZaFragment, int i2) {
    this.fragment = drariZaFragment;
  }
}
