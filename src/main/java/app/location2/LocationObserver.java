/*
 * Reacts to two observed values of the location dialog, with the branch chosen by an integer
 * selector fixed at construction. Selector 0 takes a LocationSearchState and switches the dialog
 * between the predefined-city list and the search-suggestion list. It builds fresh adapters whose
 * taps go to the matching selection handler. Any other selector takes the Boolean result of saving
 * a chosen location. On false it shows a connection-error toast and stops the auto-locate loading
 * state. In every case it hides the progress view, runs the fragment's dismiss callback and closes
 * the dialog.
 */
package app.location2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;

import app.common.ContextUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LocationObserver implements Observer {
    public final LocationDialogFragment fragment;
    public final int selector;

    public LocationObserver(LocationDialogFragment locationDialogFragment, int i) {
        this.selector = i;
        this.fragment = locationDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = true;
        View view = null;
        // 0: search state changed, anything else: result of saving the chosen location
        switch (this.selector) {
            case 0:
                LocationDialogFragment locationDialogFragment = this.fragment;
                LocationSearchState locationSearchState = (LocationSearchState) obj;
                LocationDialogFragment.Companion companion = LocationDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(locationDialogFragment, "this$0");
                boolean z4 = locationSearchState.hasSearchQuery;
                // While a query is present, a new suggestion adapter is set on every update, so
                // the list shows the latest suggestions from this state.
                if (z4) {
                    View view2 = locationDialogFragment.getView();
                    ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_search_locations))).setAdapter(new SearchSuggestionAdapter(locationSearchState.searchSuggestions, new SearchLocationSelectedHandler(locationDialogFragment)));
                }
                View view3 = locationDialogFragment.getView();
                // While searching, an already filled predefined list is left as it is
                if (!z4 || ((RecyclerView) (view3 == null ? null : view3.findViewById(R.id.rv_predefined_locations))).getAdapter() == null) {
                    View view4 = locationDialogFragment.getView();
                    ((RecyclerView) (view4 == null ? null : view4.findViewById(R.id.rv_predefined_locations))).setAdapter(new PredefinedLocationAdapter(locationSearchState.predefinedLocations, new PredefinedLocationSelectedHandler(locationDialogFragment)));
                }
                View view5 = locationDialogFragment.getView();
                View findViewById = view5 == null ? null : view5.findViewById(R.id.rv_predefined_locations);
                // If the fragment has no view at this point, this check throws instead of
                // continuing with a null view.
                Intrinsics.checkNotNullExpressionValue(findViewById, "rv_predefined_locations");
                // z starts true and becomes false only while a query is present. It drives both
                // visibility choices below.
                if (z4) {
                    z = false;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE. During a search the predefined list
                // keeps its space in the layout but is not drawn.
                findViewById.setVisibility(z ? 0 : 4);
                View view6 = locationDialogFragment.getView();
                if (view6 != null) {
                    view = view6.findViewById(R.id.rv_search_locations);
                }
                Intrinsics.checkNotNullExpressionValue(view, "rv_search_locations");
                // 8 is View.GONE. With no query the suggestion list takes no space; with a query
                // it is shown. The two lists therefore never appear at the same time.
                view.setVisibility(z ? 8 : 0);
                return;
            default:
                LocationDialogFragment locationDialogFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                LocationDialogFragment.Companion companion2 = LocationDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(locationDialogFragment2, "this$0");
                // false means the location could not be saved. The user sees the error toast, and
                // the auto-locate spinner is switched off so it does not keep running.
                if (!bool.booleanValue()) {
                    Context q = locationDialogFragment2.getContext();
                    if (q != null) {
                        ContextUtilsKt.showToastRes$default(q, R.string.connection_error, 0, null, 0, 0, 30);
                    }
                    locationDialogFragment2.setAutoLocateLoading(false);
                }
                View view7 = locationDialogFragment2.getView();
                if (view7 != null) {
                    view = view7.findViewById(R.id.location_progress);
                }
                Intrinsics.checkNotNullExpressionValue(view, "location_progress");
                // Hides the progress view that PredefinedLocationSelectedHandler and
                // SearchLocationSelectedHandler made visible when a location was tapped.
                view.setVisibility(8);
                // The dismiss callback runs before dismiss() on both success and failure, so
                // listeners are told every time the dialog closes this way.
                locationDialogFragment2.onDismissCallback.invoke();
                locationDialogFragment2.dismiss();
                return;
        }
    }
}
