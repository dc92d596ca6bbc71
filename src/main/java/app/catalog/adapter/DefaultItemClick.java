package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

/**
 * No-op default that keeps onItemClick non-null until a real callback is assigned. One shared
 * instance is used.
 */
public final class DefaultItemClick extends vk.i_2 implements uk.l_2 {
    public static final DefaultItemClick INSTANCE = new DefaultItemClick();

    public DefaultItemClick() { super(1); }

    @Override
    public Object g(Object p1) {
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        tf.b_2.h(product, "it");

        return kk.l_2.a;
    }
}
