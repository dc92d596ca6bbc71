/*
 * Callback with no arguments that posts one search suggestion to the view model's
 * selectedSuggestion LiveData. SelectSuggestionTask passes it to fk.a_2.f together with the
 * completable that runs a SuggestionTask.
 */
package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddSuggestionTask extends Lambda<Unit> implements Function0<Unit> {
    public final SearchSuggestion suggestion;
    public final SearchViewModel viewModel;

    @Override
    public Unit invoke() {
        // postValue may be called from a background thread; observers receive the value later on
        // the main thread.
        this.viewModel.selectedSuggestion.postValue(this.suggestion);
        return Unit.INSTANCE;
    }

    public AddSuggestionTask(SearchViewModel searchViewModel, SearchSuggestion searchSuggestion) {
        super(0);
        this.viewModel = searchViewModel;
        this.suggestion = searchSuggestion;
    }
}
