/*
 * Passes a product and its new quantity on to the onProductQuantityChange callback of a
 * SearchResultsView. There that callback is a ProductQuantityLambda, so the change reaches the
 * shopping list view model.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductSelectLambda extends Lambda<Unit> implements Function2<ShoppingCatalogProduct, Integer, Unit> {
    public final SearchResultsView searchResultsView;

    public ProductSelectLambda(SearchResultsView searchResultsView) {
        super(2);
        this.searchResultsView = searchResultsView;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(ShoppingCatalogProduct shoppingCatalogProduct, Integer num) {
        // The count is unboxed before the product check, so a null count fails first.
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "product");
        this.searchResultsView.onProductQuantityChange.invoke(shoppingCatalogProduct, Integer.valueOf(intValue));
        return Unit.INSTANCE;
    }
}
