/*
 * Handles a tap on a search suggestion the same way a predefined city is handled. The chosen
 * AvailableLocation goes to the view model's selectLocation, and the progress view is shown until
 * LocationObserver's save-result branch hides it.
 */
package app.location2;

import android.view.View;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.location.AvailableLocation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SearchLocationSelectedHandler extends Lambda implements Function1 {
    public final LocationDialogFragment fragment;

    public SearchLocationSelectedHandler(LocationDialogFragment locationDialogFragment) {
        super(1);
        this.fragment = locationDialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        AvailableLocation availableLocation = (AvailableLocation) obj;
        Intrinsics.checkNotNullParameter(availableLocation, "it");
        LocationDialogFragment locationDialogFragment = this.fragment;
        LocationDialogFragment.Companion companion = LocationDialogFragment.Companion;
        locationDialogFragment.getLocationViewModel().selectLocation(availableLocation);
        View view = this.fragment.getView();
        View view2 = null;
        if (view != null) {
            view2 = view.findViewById(R.id.location_progress);
        }
        // If the fragment's view is already gone, this check throws instead of touching a null
        // view.
        Intrinsics.checkNotNullExpressionValue(view2, "location_progress");
        // 0 is View.VISIBLE, so the spinner appears while the selection is processed.
        view2.setVisibility(0);
        return Unit.INSTANCE;
    }
}
