package search2;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import app.search4.SearchSuggestionViewModel;

import io.reactivex.internal.operators.completable.CompletableFromAction;

/**
 * Gives access to the search repository. The constructor rejects a null repository.
 */
public final class SuggestionInteractor {
    public final SearchSuggestionViewModel repository;

    public SuggestionInteractor(SearchSuggestionViewModel searchSuggestionViewModel) {
        Intrinsics.checkNotNullParameter(searchSuggestionViewModel, "searchRepository");
        this.repository = searchSuggestionViewModel;
        this.searchSource = searchSuggestionViewModel;
    }

    /**
     * The suggestion must be non-null. The work is wrapped in a SuggestionCallable with action 1
     * for this interactor.
     */
    public final Completable observeSuggestion(SearchSuggestion searchSuggestion) {
        Intrinsics.checkNotNullParameter(searchSuggestion, "suggestion");
        SuggestionTask callable = new SuggestionTask(this, searchSuggestion, 1);
        return new CompletableFromAction(callable).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /** The repository that searches run on (the same as repository), as the search screen names it. */
    public final SearchSuggestionViewModel searchSource;

    /** Stores the suggestion (it becomes one of the last searches) on the io scheduler; see SuggestionTask mode 0. */
    public final Completable save(SearchSuggestion searchSuggestion) {
        Intrinsics.checkNotNullParameter(searchSuggestion, "suggestion");
        return new CompletableFromAction(new SuggestionTask(this, searchSuggestion, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
