/*
 * Takes a catalog product and a quantity, accepted as any Number, and passes both to stopProduct
 * on the fragment's list view model.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProductQuantityHandler extends Lambda implements Function2 {
    public final ShoppingListFragment fragment;

    public ProductQuantityHandler(ShoppingListFragment shoppingListFragment) {
        super(2);
        this.fragment = shoppingListFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ShoppingCatalogProduct shoppingCatalogProduct = (ShoppingCatalogProduct) p1;
        // intValue truncates a fractional Number; for example, a Double of 2.7 arrives as 2.
        int quantity = ((Number) p2).intValue();
        ShoppingListFragment fragment = this.fragment;
        int unsetFlag = ShoppingListFragment.UNSET_FLAG;
        fragment.getShoppingListViewModel().stopProduct(shoppingCatalogProduct, quantity);
        return Unit.INSTANCE;
    }
}
