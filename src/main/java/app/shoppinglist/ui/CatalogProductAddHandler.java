/*
 * Takes a catalog product and starts a catalog search for that product's normalized name, within
 * the publisher that is active in the fragment's list view model. It reads both view models from
 * the fragment each time it runs, and it returns Unit because it is used as a Kotlin function
 * value.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class CatalogProductAddHandler extends Lambda implements Function1 {
    public final ShoppingListFragment fragment;

    public CatalogProductAddHandler(ShoppingListFragment shoppingListFragment) {
        super(1);
        this.fragment = shoppingListFragment;
    }

    @Override
    public Object invoke(Object p1) {
        ShoppingCatalogProduct shoppingCatalogProduct = (ShoppingCatalogProduct) p1;
        // A null product fails here with Kotlin's null-parameter exception, before either view
        // model is read.
        Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "product");
        ShoppingListFragment fragment = this.fragment;
        int unsetFlag = ShoppingListFragment.UNSET_FLAG;
        ShoppingCatalogSearchViewModel catalogViewModel = fragment.getCatalogViewModel();
        long publisherId = this.fragment.getShoppingListViewModel().getActivePublisherId();
        // A null catalog view model fails here with NullPointerException; by then the publisher id
        // has already been read.
        Objects.requireNonNull(catalogViewModel);
        Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "product");
        // The normalized name goes in as both of the first two search arguments, and the active
        // publisher id goes in as the third.
        catalogViewModel.search(shoppingCatalogProduct.getNormalizedName(), shoppingCatalogProduct.getNormalizedName(), publisherId);
        return Unit.INSTANCE;
    }
}
