/*
 * One listener class serves two click roles of a suggestion row, chosen by clickType. With 0, the
 * bound suggestion is passed to the adapter's onSuggestionClick. Any other value toggles
 * following: a BRAND suggestion whose company type is not BRAND goes through observeOrders with
 * the company's publisher id, and every other suggestion goes through a SuggestionLookupTask added
 * to the view model's disposables. In both follow cases, the suggestion's followed flag and the
 * row's follow button are flipped right away on the click.
 */
package app.search;

import android.view.View;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyType;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Verantwortlich für das Klick-Verhalten auf Items
 */
public final class SuggestionClickListener implements View.OnClickListener {
    public final SearchSuggestionAdapter.SuggestionViewHolder holder;

    /**
     * Despite its name, this field holds the adapter whose onSuggestionClick and searchViewModel
     * are used.
     */
    public final SearchSuggestionAdapter fragment;
    /**
     * 0 selects the first branch of onClick; every other value selects the follow toggle.
     */
    public final int clickType;

    public SuggestionClickListener(SearchSuggestionAdapter.SuggestionViewHolder holder, SearchSuggestionAdapter adapter, int id) {
        this.clickType = id;
        this.holder = holder;
        this.fragment = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                SearchSuggestionAdapter.SuggestionViewHolder holder = this.holder;
                SearchSuggestionAdapter fragment = this.fragment;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(fragment, "this$1");

                // click handler triggered by adapter's item view holder, select the clicked item
                SearchSuggestion suggestion = holder.suggestion;
                // A holder that is not bound to a suggestion ignores the click.
                if (suggestion != null) {
                    fragment.onSuggestionClick.invoke(suggestion);
                }
                break;
            }
            default: {
                SearchSuggestionAdapter.SuggestionViewHolder holder = this.holder;
                SearchSuggestionAdapter fragment = this.fragment;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(fragment, "this$1");

                SearchSuggestion suggestion = holder.suggestion;
                if (suggestion != null) {
                    if (suggestion.getType() == SearchSuggestionType.BRAND
                            && suggestion.getCompanyType() != CompanyType.BRAND) {
                        Company company = holder.searchModel.company;
                        // Without a company on the holder's searchModel no request is made, yet
                        // the flag below still flips.
                        if (company != null) {
                            long publisherId = company.getPublisherId();
                            // The desired state is the negation of the current one: an unfollowed
                            // suggestion sends true.
                            fragment.searchViewModel.observeOrders(publisherId, !suggestion.isFollowed());
                        }
                    } else {
                        SearchViewModel viewModel = fragment.searchViewModel;
                        viewModel.addDisposable(new SuggestionLookupTask(
                                viewModel,
                                suggestion,
                                suggestion, true));
                    }

                    // Flipped after the request is started, so observeOrders above was given the
                    // negation of the state before the click.
                    suggestion.setFollowed(!suggestion.isFollowed());
                    holder.followButton.setFollowState(suggestion.isFollowed());
                }
                break;
            }
        }
    }
}
