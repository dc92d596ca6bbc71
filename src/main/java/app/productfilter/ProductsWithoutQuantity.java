/*
 * Filters a catalog product list into a new list as an RxJava mapping step; the input list is not
 * changed.
 */
package app.productfilter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Keeps the catalog products that are not on the shopping list (quantity 0), in their order.
 */
public final class ProductsWithoutQuantity implements Function<List<ShoppingCatalogProduct>, List<ShoppingCatalogProduct>> {

    /**
     * The class keeps no state, and the private constructor leaves this as the only instance.
     */
    public static final ProductsWithoutQuantity instance = new ProductsWithoutQuantity();

    private ProductsWithoutQuantity() {
    }

    @Override
    public List<ShoppingCatalogProduct> apply(List<ShoppingCatalogProduct> products) {
        List<ShoppingCatalogProduct> result = new ArrayList<>();
        for (ShoppingCatalogProduct product : products) {
            // Only a quantity of exactly 0 passes, so negatives are dropped too; quantities [0, 2,
            // 0] keep the first and third products, and an empty input gives an empty list.
            if (product.getQuantity() == 0) {
                result.add(product);
            }
        }
        return result;
    }
}
