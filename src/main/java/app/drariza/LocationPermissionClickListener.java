/*
 * Handles clicks for the fragment, with the behaviour picked by mode. Mode 0 calls refreshCompany.
 * Any other mode calls requestUserLocation when the fine location permission is already held.
 * Without it, the fragment requests that permission with request code 1 instead.
 */
package app.drariza;

import android.content.Context;
import android.view.View;

import app.common.ContextUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionClickListener implements View.OnClickListener {

    public final int mode;
    public final DrariZaFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DrariZaFragment drariZaFragment = this.fragment;
                DrariZaFragment.Companion companion = DrariZaFragment.Companion;
                Intrinsics.checkNotNullParameter(drariZaFragment, "this$0");
                drariZaFragment.refreshCompany();
                return;
            }
            default: {
                DrariZaFragment drariZaFragment = this.fragment;
                DrariZaFragment.Companion companion = DrariZaFragment.Companion;
                Intrinsics.checkNotNullParameter(drariZaFragment, "this$0");
                Context context = drariZaFragment.getContext();
                boolean hasLocation = true;
                // A fragment with no context is treated as lacking the permission, so it falls
                // through to the permission request.
                if (!(context != null && ContextUtilsKt.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION"))) {
                    hasLocation = false;
                }

                if (hasLocation) {
                    drariZaFragment.requestUserLocation();
                    return;
                }
                // Request code 1 is what identifies this request when the permission result comes
                // back to the fragment.
                drariZaFragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            }
        }
    }

    public LocationPermissionClickListener(DrariZaFragment drariZaFragment, int i2) {
        this.mode = i2;
        this.fragment = drariZaFragment;
    }
}
