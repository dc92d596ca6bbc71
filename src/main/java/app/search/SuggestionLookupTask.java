/*
 * Task that observes one suggestion through searchRepository.observeSuggestion and passes that
 * stream, with an ApplySuggestionTask, to fk.a_2.f. It returns the resulting Disposable to its
 * caller.
 */
package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class SuggestionLookupTask extends Lambda<io.reactivex.disposables.Disposable> implements Function0<io.reactivex.disposables.Disposable> {
    public final boolean notifyUser;
    public final SearchSuggestion selectedSuggestion;
    public final SearchSuggestion suggestion;
    public final SearchViewModel viewModel;

    @Override
    public io.reactivex.disposables.Disposable invoke() {
        // The observed suggestion and the applied one are separate fields. The title search uses
        // selectedSuggestion, and notifyUser becomes ApplySuggestionTask's clearQuery flag.
        return fk.a_2.f(this.viewModel.searchRepository.observeSuggestion(this.suggestion), null, new ApplySuggestionTask(this.viewModel, this.selectedSuggestion, this.notifyUser), 1);
    }

    public SuggestionLookupTask(SearchViewModel searchViewModel, SearchSuggestion searchSuggestion, SearchSuggestion searchSuggestion2, boolean z) {
        super(0);
        this.viewModel = searchViewModel;
        this.suggestion = searchSuggestion;
        this.selectedSuggestion = searchSuggestion2;
        this.notifyUser = z;
    }
}
