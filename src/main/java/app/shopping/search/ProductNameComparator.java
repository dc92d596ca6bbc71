/*
 * Orders catalog products by name through compareValues, which puts a null name before any
 * non-null one; both items must be ShoppingCatalogProduct or compare throws ClassCastException.
 */
package app.shopping.search;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.util.Comparator;

public final class ProductNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t, final T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ShoppingCatalogProduct) t).getName(), ((ShoppingCatalogProduct)t2).getName());
    }
}
