/*
 * One-argument callback that forwards a selected catalog product to the search results view's
 * onProductClick handler and returns Unit.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductSelectedHandler extends Lambda implements Function1 {

    public final SearchResultsView catalogController;

    public ProductSelectedHandler(SearchResultsView searchResultsView) {
        super(1);
        this.catalogController = searchResultsView;
    }

    @Override
    public Object invoke(Object p1) {
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        // The handler is read from the view on each call rather than captured at construction.
        this.catalogController.onProductClick.invoke(product);
        return Unit.INSTANCE;
    }
}
