/*
 * Forwards each catalog product list it receives into the data source's catalogProductsSubject, so
 * subscribers of observeCatalogProducts get it, and later subscribers get the latest list replayed
 * by the BehaviorSubject.
 */
package app.shopping.search;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.util.List;

public final class CatalogProductsConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SearchDataSource searchDataSource;

    @Override
    public Object invoke(final Object value) {
        final List<ShoppingCatalogProduct> list = (List<ShoppingCatalogProduct>) value;
        tf.b_2.h(list, "it");
        this.searchDataSource.catalogProductsSubject.onNext(list);
        return kotlin.Unit.INSTANCE;
    }

    public CatalogProductsConsumer(final SearchDataSource searchDataSource) {
        // The 1 is the function's arity, matching the single argument that invoke takes.
        super(1);
        this.searchDataSource = searchDataSource;
    }
}
