/*
 * Handles the location dialog's buttons with one listener class whose integer selector picks the
 * action. Selector 0 starts the fragment's location permission helper with the fragment's context
 * and two callbacks: one toggles the loading state and one saves the found location. Any other
 * selector dismisses the dialog.
 */
package app.location2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final LocationDialogFragment fragment;
    public final int selector;

    public ActionClickListener(LocationDialogFragment locationDialogFragment, int i) {
        this.selector = i;
        this.fragment = locationDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0: locate the device, anything else: close the dialog
        switch (this.selector) {
            case 0:
                LocationDialogFragment locationDialogFragment = this.fragment;
                LocationDialogFragment.Companion companion = LocationDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(locationDialogFragment, "this$0");
                // Both callbacks are built around this same fragment. LoadingStateHandler then
                // receives Booleans and LocationSelectedHandler a Location, so results flow back
                // into the dialog that started the lookup.
                locationDialogFragment.locationPermissionHelper.start(locationDialogFragment.requireContext(), new LoadingStateHandler(locationDialogFragment), new LocationSelectedHandler(locationDialogFragment));
                return;
            default:
                DialogFragment dialogFragment = this.fragment;
                LocationDialogFragment.Companion companion2 = LocationDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Every selector value except 0 ends up here, so an unexpected selector closes the
                // dialog instead of being ignored.
                dialogFragment.dismiss();
                return;
        }
    }
}
