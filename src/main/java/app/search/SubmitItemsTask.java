/*
 * Task that wraps a DeferredTask, built over the view model's searchRepository and a map of String
 * keys to Integer values, in a Completable. The Completable subscribes on Schedulers.io(). The
 * task returns the result of fk.a_2.f, called with null for the two middle arguments.
 */
package app.search;

import app.friends.DeferredTask;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search2.SuggestionInteractor;

public final class SubmitItemsTask extends Lambda<Object> implements Function0<Object> {
    public final Map<String, Integer> items;
    public final SearchViewModel viewModel;

    @Override
    public Object invoke() {
        SuggestionInteractor suggestionInteractor = this.viewModel.searchRepository;
        Map<String, Integer> items = this.items;
        // The repository and the map are checked for null on the calling thread, before the work
        // is scheduled.
        Objects.requireNonNull(suggestionInteractor);
        Intrinsics.checkNotNullParameter(items, "items");
        return fk.a_2.f(new CompletableFromAction(new DeferredTask(suggestionInteractor, items)).subscribeOn(Schedulers.io()), null, null, 3);
    }

    public SubmitItemsTask(SearchViewModel searchViewModel, Map<String, Integer> map) {
        super(0);
        this.viewModel = searchViewModel;
        this.items = map;
    }
}
