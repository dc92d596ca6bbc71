/*
 * Handles clicks on a search suggestion row in BrochureOverviewAdapter4. Action 0 forwards the
 * bound suggestion to onSuggestionClick. Any other code toggles the follow state. For that, it
 * registers a SuggestionLookupTask with the adapter's searchViewModel through addDisposable, flips
 * the suggestion's followed flag, and refreshes the follow button from the new value. Both
 * branches read the holder's current suggestion and do nothing when it is null.
 */
package app.brochure.overview2;

import android.view.View;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import app.search.SearchViewModel;
import app.search.SuggestionLookupTask;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestionFollowClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int action;

    /**
     * Holder providing the bound suggestion and the follow button.
     */
    public final BrochureOverviewAdapter4.SearchSuggestionViewHolder holder;

    /**
     * Adapter providing the suggestion callback and searchViewModel.
     */
    public final BrochureOverviewAdapter4 adapter;

    public SearchSuggestionFollowClickListener(BrochureOverviewAdapter4.SearchSuggestionViewHolder searchSuggestionViewHolder, BrochureOverviewAdapter4 brochureOverviewAdapter4, int action) {
        this.action = action;
        this.holder = searchSuggestionViewHolder;
        this.adapter = brochureOverviewAdapter4;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 opens the suggestion, and every other code toggles following.
        switch (this.action) {
            case 0:
                BrochureOverviewAdapter4.SearchSuggestionViewHolder searchSuggestionViewHolder = this.holder;
                BrochureOverviewAdapter4 brochureOverviewAdapter4 = this.adapter;
                // Throws NullPointerException if the holder or adapter is null.
                Intrinsics.checkNotNullParameter(searchSuggestionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter4, "this$1");
                SearchSuggestion searchSuggestion = searchSuggestionViewHolder.suggestion;
                // With no bound suggestion, the click is ignored.
                if (searchSuggestion != null) {
                    brochureOverviewAdapter4.onSuggestionClick.invoke(searchSuggestion);
                    return;
                }
                return;
            default:
                BrochureOverviewAdapter4.SearchSuggestionViewHolder searchSuggestionViewHolder2 = this.holder;
                BrochureOverviewAdapter4 brochureOverviewAdapter42 = this.adapter;
                Intrinsics.checkNotNullParameter(searchSuggestionViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter42, "this$1");
                SearchSuggestion searchSuggestion2 = searchSuggestionViewHolder2.suggestion;
                if (searchSuggestion2 != null) {
                    SearchViewModel searchViewModel = brochureOverviewAdapter42.searchViewModel;
                    // The task is created and handed to addDisposable before the flag is flipped.
                    // The suggestion is passed as both the second and third argument, with false
                    // as the last.
                    searchViewModel.addDisposable(new SuggestionLookupTask(searchViewModel, searchSuggestion2, searchSuggestion2, false));
                    // Flips the flag locally, for example from followed to not followed.
                    searchSuggestion2.setFollowed(!searchSuggestion2.isFollowed());
                    // The button reads the flag after the flip, so the button and the model show
                    // the same state.
                    searchSuggestionViewHolder2.followButton.setFollowed(searchSuggestion2.isFollowed());
                    return;
                }
                return;
        }
    }
}
