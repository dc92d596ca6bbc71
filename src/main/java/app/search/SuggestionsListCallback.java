/*
 * Receives each list of catalog sections from the catalog load started in SearchViewModel's
 * constructor and posts it to shoppingListCatalog; a null list throws before anything is posted.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuggestionsListCallback extends Lambda implements Function1 {
    public final SearchViewModel viewModel;

    public SuggestionsListCallback(SearchViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        List catalog = (List) p1;
        Intrinsics.checkNotNullParameter(catalog, "it");
        viewModel.shoppingListCatalog.postValue(catalog);
        return Unit.INSTANCE;
    }
}
