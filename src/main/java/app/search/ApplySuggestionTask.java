/*
 * Callback that starts a title search for the selected suggestion and then reloads the suggestion
 * list. SuggestionLookupTask passes it to fk.a_2.f alongside the observeSuggestion stream. The
 * search and the reload each go through SearchViewModel.launchTask, and they start in that order.
 */
package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplySuggestionTask extends Lambda<Unit> implements Function0<Unit> {
    public final boolean clearQuery;
    public final SearchSuggestion selectedSuggestion;
    public final SearchViewModel viewModel;

    @Override
    public Unit invoke() {
        SearchViewModel searchViewModel = this.viewModel;
        String title = this.selectedSuggestion.getTitle();
        searchViewModel.launchTask(new TitleSearchAction(searchViewModel, title));
        // When clearQuery is true, loadSearchSuggestions runs between starting the title search
        // and starting the reload. When it is false, only those two tasks are launched.
        if (this.clearQuery) {
            this.viewModel.loadSearchSuggestions();
        }
        SearchViewModel searchViewModel2 = this.viewModel;
        searchViewModel2.launchTask(new LoadSuggestionsTask(searchViewModel2));
        return Unit.INSTANCE;
    }

    public ApplySuggestionTask(SearchViewModel searchViewModel, SearchSuggestion searchSuggestion, boolean z) {
        super(0);
        this.viewModel = searchViewModel;
        this.selectedSuggestion = searchSuggestion;
        this.clearQuery = z;
    }
}
