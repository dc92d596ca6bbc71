/*
 * Task that runs a SuggestionTask for a chosen suggestion and then publishes that suggestion. It
 * wraps the SuggestionTask over searchRepository in a Completable subscribed on Schedulers.io().
 * It passes that Completable with an AddSuggestionTask to fk.a_2.f and returns the result;
 * AddSuggestionTask posts the suggestion to selectedSuggestion.
 */
package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search2.SuggestionInteractor;
import search2.SuggestionTask;

public final class SelectSuggestionTask extends Lambda<Object> implements Function0<Object> {
    public final SearchSuggestion suggestion;
    public final SearchViewModel viewModel;

    @Override
    public Object invoke() {
        SuggestionInteractor suggestionInteractor = this.viewModel.searchRepository;
        SearchSuggestion searchSuggestion = this.suggestion;
        // A null repository or suggestion fails here on the calling thread, before anything is
        // scheduled.
        Objects.requireNonNull(suggestionInteractor);
        Intrinsics.checkNotNullParameter(searchSuggestion, "suggestion");
        return fk.a_2.f(new CompletableFromAction(new SuggestionTask(suggestionInteractor, searchSuggestion, 0)).subscribeOn(Schedulers.io()), null, new AddSuggestionTask(this.viewModel, this.suggestion), 1);
    }

    public SelectSuggestionTask(SearchViewModel searchViewModel, SearchSuggestion searchSuggestion) {
        super(0);
        this.viewModel = searchViewModel;
        this.suggestion = searchSuggestion;
    }
}
