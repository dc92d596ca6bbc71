/*
 * Passes a product and a quantity on to CategoryAdapter.onQuantityClick, reading the field on each
 * call so a later reassignment takes effect.
 */
package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.jvm.functions.Function2;

public final class ProductQuantityHandler extends kotlin.jvm.internal.Lambda implements Function2 {
    public ProductQuantityHandler(CategoryAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        // The boxed Number is read as an int and boxed again for the call.
        int n = ((Number) p2).intValue();

        tf.b_2.h(product, "product");

        adapter.onQuantityClick.invoke(product, n);
        return kotlin.Unit.INSTANCE;
    }

    public final CategoryAdapter adapter;
}
