/*
 * Task that reads the search suggestions on an io thread and hands them to the view model. It
 * wraps a SearchSuggestionsCallable over the view model's searchRepository in a Flowable that
 * subscribes on Schedulers.io(). It then passes that Flowable and a SuggestionsConsumer to
 * fk.a_2.g and returns the result.
 */
package app.search;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableFromCallable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search2.SearchSuggestionsCallable;
import search2.SuggestionInteractor;

public final class LoadSuggestionsTask extends Lambda<Object> implements Function0<Object> {
    public final SearchViewModel viewModel;

    @Override
    public Object invoke() {
        SuggestionInteractor suggestionInteractor = this.viewModel.searchRepository;
        // Throws NullPointerException immediately when searchRepository is null, before any work
        // is scheduled.
        Objects.requireNonNull(suggestionInteractor);
        SearchSuggestionsCallable callable = new SearchSuggestionsCallable(suggestionInteractor, 0);
        int bufferSize = Flowable.bufferSize();
        // onAssembly lets any installed RxJava assembly hook wrap the Flowable. subscribeOn makes
        // the callable run on an io thread once something subscribes.
        Flowable subscribeOn = RxJavaPlugins.onAssembly(new FlowableFromCallable<>(callable)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "fromCallable {\n         \u2026scribeOn(Schedulers.io())");
        return fk.a_2.g(subscribeOn, null, null, new SuggestionsConsumer(this.viewModel), 3);
    }

    public LoadSuggestionsTask(SearchViewModel searchViewModel) {
        super(0);
        this.viewModel = searchViewModel;
    }
}
