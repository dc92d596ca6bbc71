package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

/**
 * Forwards product clicks to the adapter. The field is read on every call, so a callback set after
 * construction is still used.
 */
public final class ProductClickHandler extends vk.i_2 implements uk.l_2 {
    public ProductClickHandler(CategoryAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object g(Object p1) {
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        tf.b_2.h(product, "product");
        (adapter.onItemClick).g(product);
        return kk.l_2.a;
    }

    public final CategoryAdapter adapter;
}
