/*
 * Success callback of SearchViewModel.search: the result list for a query replaces searchResults;
 * postValue allows this from a background thread.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsCallback extends Lambda implements Function1 {
    public final SearchViewModel viewModel;

    public SearchResultsCallback(SearchViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        List searchResults = (List) p1;
        // A null list throws here instead of being posted.
        Intrinsics.checkNotNullParameter(searchResults, "searchResults");
        viewModel.searchResults.postValue(searchResults);
        return Unit.INSTANCE;
    }
}
