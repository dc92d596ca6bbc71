package app.productmerge;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.BiFunction;

/**
 * Step of a scan over catalog lists: the new list, but products that were shown before keep their place
 * (matched by normalized name, taking the new product's state); products new to the list follow in their order.
 * So a list does not jump around while the user works with it.
 */
public final class MergeProducts implements BiFunction<List<ShoppingCatalogProduct>, List<ShoppingCatalogProduct>, List<ShoppingCatalogProduct>> {

    public static final MergeProducts instance = new MergeProducts();

    private MergeProducts() {
    }

    @Override
    public List<ShoppingCatalogProduct> apply(List<ShoppingCatalogProduct> previous, List<ShoppingCatalogProduct> next) {
        Map<String, ShoppingCatalogProduct> byName = new LinkedHashMap<>();
        for (ShoppingCatalogProduct product : next) {
            byName.put(product.getNormalizedName(), product);
        }
        List<ShoppingCatalogProduct> merged = new ArrayList<>(next.size());
        for (ShoppingCatalogProduct product : previous) {
            ShoppingCatalogProduct current = byName.remove(product.getNormalizedName());
            if (current != null) {
                merged.add(current);
            }
        }
        merged.addAll(byName.values());
        return merged;
    }
}
