/*
 * Click handler shared by several search-screen controls; the action index fixed at construction
 * picks what a click does. Action 0 empties and refocuses the search input, swaps the two result
 * containers and reselects previousTab. Action 1 opens a SearchFilterDialog, and action 2 clears
 * the search and returns to MainScreen.MAIN. Action 3 opens a shopping list or a picker, and any
 * other value shows the speech-recognition panel. Action 0 and the default branch look up views
 * through getView() and throw if the fragment has no view.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.common.ContextUtilsKt;
import app.main.ShoppingListLaunchAction;
import app.sharing.dialogs.ShoppingListPickerDialog;
import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.overview.ShoppingListOverviewViewModel;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.main.MainScreen;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SearchActionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 each select a fixed branch; every other value falls through to the
     * speech-input branch.
     */
    public final int action;
    public final SearchFragment fragment;

    public SearchActionClickListener(SearchFragment searchFragment, int i) {
        this.action = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity;
        switch (this.action) {
            case 0:
                SearchFragment searchFragment = this.fragment;
                SearchFragment.Companion companion = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // If getView() is null, the cast yields null and setText throws a
                // NullPointerException.
                View view4 = searchFragment.getView();
                ((EditText) (view4 == null ? null : view4.findViewById(R.id.et_search_input))).setText("");
                View view5 = searchFragment.getView();
                ((EditText) (view5 == null ? null : view5.findViewById(R.id.et_search_input))).requestFocus();
                View view6 = searchFragment.getView();
                // The search-results container is set GONE (8) and the results container VISIBLE
                // (0), so the list under the empty input shows again.
                View searchResultsContainer = view6 == null ? null : view6.findViewById(R.id.cl_search_results_container);
                Intrinsics.checkNotNullExpressionValue(searchResultsContainer, "cl_search_results_container");
                searchResultsContainer.setVisibility(8);
                View view7 = searchFragment.getView();
                View resultsContainer = view7 == null ? null : view7.findViewById(R.id.cl_results_container);
                Intrinsics.checkNotNullExpressionValue(resultsContainer, "cl_results_container");
                resultsContainer.setVisibility(0);
                // Reselects the tab stored in previousTab on the same view model that selectTab is
                // called on.
                searchFragment.getSearchViewModel().selectTab(searchFragment.getSearchViewModel().previousTab);
                return;
            case 1:
                SearchFragment searchFragment2 = this.fragment;
                SearchFragment.Companion companion2 = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(searchFragment2, "this$0");
                SearchFilterDialog searchFilterDialog = new SearchFilterDialog();
                // The listener is set before show, so choices made in the dialog reach this
                // fragment through FilterSelectionAction.
                searchFilterDialog.filterListener = new FilterSelectionAction(searchFragment2);
                // The dialog lives in the child fragment manager under the tag
                // search_filter_bottom_tag; a lookup by tag must use that manager and that string.
                searchFilterDialog.show(searchFragment2.getChildFragmentManager(), "search_filter_bottom_tag");
                return;
            case 2:
                SearchFragment searchFragment3 = this.fragment;
                SearchFragment.Companion companion3 = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(searchFragment3, "this$0");
                // clearSearch runs first; then the user view model's back stack is cleared before
                // the current page is set to MainScreen.MAIN.
                searchFragment3.clearSearch();
                searchFragment3.getUserViewModel().clearBackStack();
                searchFragment3.getUserViewModel().setCurrentPage(MainScreen.MAIN);
                return;
            case 3:
                SearchFragment searchFragment4 = this.fragment;
                SearchFragment.Companion companion4 = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(searchFragment4, "this$0");
                Context context = searchFragment4.getContext();
                // Only a MainActivity host is handled; any other context, or a null one, makes the
                // click do nothing.
                if (context instanceof MainActivity) {
                    mainActivity = (MainActivity) context;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    // The overview list comes from the ShoppingListOverviewViewModel held by the
                    // activity's homeViewModelDelegate.
                    ShoppingListOverviewViewModel shoppingListOverviewViewModel = (ShoppingListOverviewViewModel) mainActivity.homeViewModelDelegate.getValue();
                    List list = shoppingListOverviewViewModel.pendingOverviews.getValue();
                    // When no value has been posted yet, the list is treated as empty. Its size is
                    // then not 1, so the picker branch runs with an empty list.
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    // Exactly one pending overview opens that list directly by its id. Zero
                    // overviews, or two or more, show the picker instead.
                    if (list.size() == 1) {
                        ShoppingListActivity.Companion companion5 = ShoppingListActivity.Companion;
                        ShoppingListActivity.Companion.start$default(companion5, mainActivity, null, null, ((ShoppingListOverview) list.get(0)).id, null, false, false, false, 246);
                        return;
                    }
                    // The picker gets the list and a done listener that launches through
                    // ShoppingListLaunchAction before createDialog is called.
                    ShoppingListPickerDialog shoppingListPickerDialog = new ShoppingListPickerDialog(mainActivity);
                    shoppingListPickerDialog.showDialog(list);
                    shoppingListPickerDialog.setDoneListener(new ShoppingListLaunchAction(mainActivity));
                    shoppingListPickerDialog.createDialog();
                    return;
                }
                return;
            default:
                SearchFragment searchFragment5 = this.fragment;
                SearchFragment.Companion companion6 = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(searchFragment5, "this$0");
                View view8 = searchFragment5.getView();
                View speechContainer = view8 == null ? null : view8.findViewById(R.id.ll_speech_container);
                Intrinsics.checkNotNullExpressionValue(speechContainer, "ll_speech_container");
                // The speech container becomes visible before the SpeechRecognitionView is asked
                // to ensure audio permission, with this fragment as the requester.
                speechContainer.setVisibility(0);
                View view9 = searchFragment5.getView();
                ((SpeechRecognitionView) (view9 == null ? null : view9.findViewById(R.id.speech_recognition_view))).ensureAudioPermissionForFragment(searchFragment5);
                // The search input loses focus and the soft keyboard is hidden while speech input
                // is shown.
                View view10 = searchFragment5.getView();
                ((EditText) (view10 == null ? null : view10.findViewById(R.id.et_search_input))).clearFocus();
                View view11 = searchFragment5.getView();
                ContextUtilsKt.hideKeyboard(view11 != null ? view11.findViewById(R.id.et_search_input) : null);
                return;
        }
    }
}
