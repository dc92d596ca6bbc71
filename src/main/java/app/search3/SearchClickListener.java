/*
 * One click listener class serves two buttons on the brand search results screen, chosen by mode.
 * Mode 0 opens the filter bottom sheet, and its SetFilterAction posts the chosen filter to the
 * view model. Any other mode toggles following of the fragment's current search suggestion.
 */
package app.search3;

import android.view.View;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.ui.base.view.FollowStatusButton;

import app.search.SearchFilterDialog;
import app.search.SearchViewModel;
import app.search.SuggestionLookupAction;

public final class SearchClickListener implements View.OnClickListener {

    // 0 opens the filter dialog, any other value toggles following the suggestion
    public final int mode;
    public final BrandSearchResultsFragment fragment;

    public SearchClickListener(final BrandSearchResultsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0: {
                final SearchFilterDialog dialog = new SearchFilterDialog();
                // The listener is set before show, so a choice made in the sheet reaches the
                // fragment. The tag names the dialog in the child fragment manager.
                dialog.filterListener = new SetFilterAction(fragment);
                dialog.show(fragment.getChildFragmentManager(), "search_filter_bottom_tag");
                return;
            }
            default: {
                final SearchViewModel viewModel = fragment.getSearchResultsViewModel();
                final SearchSuggestion suggestion = fragment.getSearchSuggestion();
                if (suggestion != null) {
                    // The lookup is launched before the followed flag flips. The heart button then
                    // shows the flipped value.
                    viewModel.launch(new SuggestionLookupAction(viewModel, suggestion));
                    suggestion.setFollowed(!suggestion.isFollowed());
                    final View root = fragment.getView();
                    ((FollowStatusButton) (root == null ? null : root.findViewById(R.id.btn_heart_follow)))
                            .setFollowing(suggestion.isFollowed());
                }
                return;
            }
        }
    }
}
