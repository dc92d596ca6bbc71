/*
 * Callback that starts a title search for one suggestion, calls reloadSuggestions and then
 * loadSearchSuggestions on the view model, and finally launches a LoadSuggestionsTask. The
 * sequence is the same as ApplySuggestionTask with clearQuery set, plus the extra
 * reloadSuggestions call.
 */
package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSuggestionTask extends Lambda<Unit> implements Function0<Unit> {
    public final SearchSuggestion suggestion;
    public final SearchViewModel viewModel;

    @Override
    public Unit invoke() {
        SearchViewModel searchViewModel = this.viewModel;
        String title = this.suggestion.getTitle();
        searchViewModel.launchTask(new TitleSearchAction(searchViewModel, title));
        // Runs after the title search is launched and before loadSearchSuggestions and the reload
        // task.
        this.viewModel.reloadSuggestions();
        this.viewModel.loadSearchSuggestions();
        SearchViewModel searchViewModel2 = this.viewModel;
        searchViewModel2.launchTask(new LoadSuggestionsTask(searchViewModel2));
        return Unit.INSTANCE;
    }

    public ClearSuggestionTask(SearchViewModel searchViewModel, SearchSuggestion searchSuggestion) {
        super(0);
        this.viewModel = searchViewModel;
        this.suggestion = searchSuggestion;
    }
}
