package app.brochure.render

import app.shoppinglist3.ShoppingList
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Matching steps of the shopping catalog, one per [kind] (the steps share one class):
 * - 1: (shopping list, catalog products) -> the products, each carrying the list's catalog item of the same
 *   normalized name (so that its quantity shows); [id] is the list or company the stream was built for.
 * - 2: products -> the same products bound to the company [id] (publisherId), when [id] is positive.
 */
class ProductMatcher(val id: Long, val kind: Int) :
    BiFunction<ShoppingList, List<ShoppingCatalogProduct>, MutableList<ShoppingCatalogProduct>>,
    Function<List<ShoppingCatalogProduct>, List<ShoppingCatalogProduct>> {

    override fun apply(shoppingList: ShoppingList, products: List<ShoppingCatalogProduct>): MutableList<ShoppingCatalogProduct> {
        check(kind == 1) { "ProductMatcher kind $kind is not a list matcher" }
        val itemsByName = shoppingList.items.orEmpty()
            .filter { it.itemType == BrochureTagType.CATALOG_PRODUCT && !it.markedForDeletion }
            .filter { !it.productTypeNormalizedName.isNullOrEmpty() }
            .associateBy { it.productTypeNormalizedName }
        return products.mapTo(ArrayList(products.size)) { product ->
            val item = itemsByName[product.normalizedName]
            if (item == null && product.shoppingItem == null) {
                product
            } else {
                product.copy(shoppingItem = item).also {
                    it.publisherId = product.publisherId
                    it.publisherRefId = product.publisherRefId
                }
            }
        }
    }

    override fun apply(products: List<ShoppingCatalogProduct>): List<ShoppingCatalogProduct> {
        check(kind == 2) { "ProductMatcher kind $kind is not a company binder" }
        if (id <= 0L) return products
        return products.map { product ->
            product.copy().also {
                it.publisherId = id
                it.publisherRefId = product.publisherRefId
            }
        }
    }
}
