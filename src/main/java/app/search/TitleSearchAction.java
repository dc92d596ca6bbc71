package app.search;

import actions.SearchTitleAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import search2.SuggestionInteractor;

/**
 * Zero-argument Kotlin function that wraps a SearchTitleAction over the view model's search
 * repository and stored title in an RxJava Completable, then hands that Completable to fk.a_2.f
 * and returns what it gives.
 */
public final class TitleSearchAction extends Lambda implements Function0 {
    public final SearchViewModel viewModel;

    public final String title;

    public TitleSearchAction(SearchViewModel searchViewModel, String string) {
        super(0);
        this.viewModel = searchViewModel;
        this.title = string;
    }

    @Override
    public Object invoke() {
        SuggestionInteractor repository = this.viewModel.searchRepository;
        String title = this.title;
        SearchTitleAction action = new SearchTitleAction(repository, title);
        // CompletableFromAction runs the action each time it is subscribed, and
        // subscribeOn(Schedulers.io()) moves that subscription onto the shared I/O thread pool
        // instead of the calling thread.
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
