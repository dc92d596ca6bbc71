/*
 * Passes a product click on to CategoryAdapter.onItemClick. The field is read on each call, so a
 * handler assigned after this object was created is still used.
 */
package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

public final class ProductClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public ProductClickHandler(CategoryAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object p1) {
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        tf.b_2.h(product, "product");
        (adapter.onItemClick).invoke(product);
        return kotlin.Unit.INSTANCE;
    }

    public final CategoryAdapter adapter;
}
