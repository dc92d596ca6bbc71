/*
 * Default item-click callback for CategoryAdapter: a shared singleton that casts its product
 * argument and returns Unit without doing anything else.
 */
package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

public final class DefaultItemClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DefaultItemClick INSTANCE = new DefaultItemClick();

    public DefaultItemClick() { super(1); }

    @Override
    public Object invoke(Object p1) {
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        tf.b_2.h(product, "it");

        return kotlin.Unit.INSTANCE;
    }
}
