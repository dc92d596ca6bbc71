package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import uk.p_2;

/**
 * Forwards quantity clicks. The second argument is unboxed from a Number, so a null or non-numeric
 * value throws.
 */
public final class ProductQuantityHandler extends vk.i_2 implements p_2 {
    public ProductQuantityHandler(CategoryAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public Object f(Object p1, Object p2) {
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        int n = ((Number) p2).intValue();

        tf.b_2.h(product, "product");

        adapter.onQuantityClick.f(product, n);
        return kk.l_2.a;
    }

    public final CategoryAdapter adapter;
}
