/*
 * Forwards a quantity change for a catalog product to
 * ShoppingListViewModel2.updateProductQuantity.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProductQuantityLambda extends Lambda<Unit> implements Function2<ShoppingCatalogProduct, Integer, Unit> {
    public final ShoppingListViewModel2 viewModel;

    public ProductQuantityLambda(ShoppingListViewModel2 shoppingListViewModel2) {
        super(2);
        this.viewModel = shoppingListViewModel2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(ShoppingCatalogProduct product, Integer num) {
        // The Integer is unboxed here, so a null count fails before the view model is reached; the
        // count is passed on without any range check.
        int intValue = num.intValue();
        this.viewModel.updateProductQuantity(product, intValue);
        return Unit.INSTANCE;
    }
}
