/*
 * Error callback of SearchViewModel.search: any Throwable replaces searchResults with an empty
 * list, so observers see no results instead of those of an earlier query.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchErrorHandler extends Lambda implements Function1 {
    public final SearchViewModel viewModel;

    public SearchErrorHandler(SearchViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((Throwable) p1, "it");
        // postValue, unlike setValue, may be called off the main thread.
        viewModel.searchResults.postValue((List) EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
