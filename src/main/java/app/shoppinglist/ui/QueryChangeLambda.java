/*
 * Runs a catalog search for free text chosen in the results, scoped to the shopping list the view
 * model shows when the call arrives.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QueryChangeLambda extends Lambda<Unit> implements Function1<String, Unit> {
    public final ShoppingCatalogSearchViewModel catalogViewModel;
    public final ShoppingListViewModel2 viewModel;

    public QueryChangeLambda(ShoppingCatalogSearchViewModel catalogViewModel, ShoppingListViewModel2 shoppingListViewModel2) {
        super(1);
        this.catalogViewModel = catalogViewModel;
        this.viewModel = shoppingListViewModel2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        ShoppingCatalogSearchViewModel searchViewModel = this.catalogViewModel;
        long listId = this.viewModel.getCurrentListId();
        // Unlike ProductClickLambda, no normalized product name is given here; only the query text
        // and the list id are passed.
        searchViewModel.search(null, query, listId);
        return Unit.INSTANCE;
    }
}
