/*
 * Default quantity callback for CategoryAdapter: a shared singleton that reads the product and the
 * quantity and returns Unit without using them.
 */
package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.jvm.functions.Function2;

public final class DefaultQuantityClick extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final DefaultQuantityClick INSTANCE = new DefaultQuantityClick();

    public DefaultQuantityClick() { super(2); }

    @Override
    public Object invoke(Object p1, Object p2) {
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        // Any Number is accepted; intValue truncates a Long or a Double.
        int n = ((Number) p2).intValue();
        return kotlin.Unit.INSTANCE;
    }
}
