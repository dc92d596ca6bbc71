/*
 * Click handler for the two buttons of the local offers dialog, chosen by action id: 0 dismisses
 * the dialog and every other id opens the location dialog set to start locating.
 */
package app.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.location2.LocationDialogFragment;

public final class LocationDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final LocalOffersDialogFragment dialogFragment;

    public LocationDialogClickListener(LocalOffersDialogFragment dialogFragment, int actionId) {
        this.actionId = actionId;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                LocalOffersDialogFragment localOffersDialogFragment = this.dialogFragment;
                int dismissAction = LocalOffersDialogFragment.ACTION_DISMISS;
                tf.b_2.h(localOffersDialogFragment, "this$0");
                localOffersDialogFragment.dismiss();
                return;
            default:
                androidx.fragment.app.Fragment fragment = this.dialogFragment;
                int dismissActionValue = LocalOffersDialogFragment.ACTION_DISMISS;
                tf.b_2.h(fragment, "this$0");
                // The location dialog goes on the parent fragment manager, the same one that shows
                // the local offers dialog, so it is a sibling and not a child of it.
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                LocationDialogFragment locationDialogFragment = new LocationDialogFragment();
                Bundle bundle = new Bundle();
                // Fragment arguments survive recreation, so the reopened location dialog still
                // sees start_auto_locate as true.
                bundle.putBoolean("start_auto_locate", true);
                locationDialogFragment.setArguments(bundle);
                // The tag lets the fragment manager find this dialog later by name.
                locationDialogFragment.show(fragmentManager, "location_dialog_fragment");
                return;
        }
    }
}
