/*
 * Handles a tap on a suggested catalog product by starting a new catalog search for that product,
 * within the shopping list the view model shows at that moment.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductClickLambda extends Lambda<Unit> implements Function1<ShoppingCatalogProduct, Unit> {
    public final ShoppingCatalogSearchViewModel catalogViewModel;
    public final ShoppingListViewModel2 viewModel;

    public ProductClickLambda(ShoppingCatalogSearchViewModel catalogViewModel, ShoppingListViewModel2 shoppingListViewModel2) {
        super(1);
        this.catalogViewModel = catalogViewModel;
        this.viewModel = shoppingListViewModel2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ShoppingCatalogProduct product) {
        Intrinsics.checkNotNullParameter(product, "product");
        ShoppingCatalogSearchViewModel searchViewModel = this.catalogViewModel;
        // The list id is read at tap time, so a list switched after the view was built is the one
        // searched against.
        long listId = this.viewModel.getCurrentListId();
        // The normalized name is passed as both the first argument and the query, unlike
        // QueryChangeLambda, which passes null first.
        searchViewModel.search(product.getNormalizedName(), product.getNormalizedName(), listId);
        return Unit.INSTANCE;
    }
}
