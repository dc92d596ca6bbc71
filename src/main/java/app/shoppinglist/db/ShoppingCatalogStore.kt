/*
 * Defines the contract for a product catalog store with reactive queries and a ranked name list. A
 * single shared instance is kept in the companion. addComment and replaceNames are built only from
 * the abstract primitives, so subclasses get them by implementing findProduct, saveProduct,
 * clearNames and insertName.
 */
package app.shoppinglist.db

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct

abstract class ShoppingCatalogStore(version: Int) {
    companion object {
        /**
         * Mutable and nullable, so callers must check for null before use.
         */
        var instance: ShoppingCatalogStore? = null
    }

    abstract fun reset()
    abstract fun observeAll(): io.reactivex.Flowable<List<ShoppingCatalogProduct>>
    abstract fun observeUnchecked(): io.reactivex.Flowable<List<ShoppingCatalogProduct>>
    abstract fun observeChecked(): io.reactivex.Flowable<List<ShoppingCatalogProduct>>
    abstract fun observeFavorites(): io.reactivex.Flowable<List<ShoppingCatalogProduct>>
    abstract fun findProduct(name: String): ShoppingCatalogProduct?
    abstract fun observeNames(): io.reactivex.Flowable<List<ShoppingCatalogProduct>>
    abstract fun observeProduct(name: String): io.reactivex.Flowable<ShoppingCatalogProduct>
    abstract fun insertProducts(products: List<ShoppingCatalogProduct>)
    abstract fun saveProduct(product: ShoppingCatalogProduct)
    abstract fun updateProduct(product: ShoppingCatalogProduct)
    abstract fun clearNames()
    abstract fun removeAll()
    abstract fun insertName(name: String, usageCount: Int)
    abstract fun updateCount(productName: String, count: Long): Int
    abstract fun loadCatalog()

    /**
     * Does nothing when either argument is null or empty, when no product matches, or when the
     * comment is already present. Otherwise it appends the comment: ["a"] plus "b" saves ["a",
     * "b"], and adding "a" again changes nothing.
     */
    open fun addComment(name: String?, comment: String?) {
        if (name.isNullOrEmpty() || comment.isNullOrEmpty()) return
        val product = findProduct(name)
        val comments = product?.comments.orEmpty()
        if (product != null && !comments.contains(comment)) {
            saveProduct(product.copy(comments = comments + listOf(comment)))
        }
    }

    open fun replaceNames(
        normalizedNames: List<String>
    ) {
        // Clearing first ensures that old names do not remain alongside the new list.
        clearNames()
        // usageCount is the 1-based position in the list, so ["milk", "eggs"] stores milk with 1
        // and eggs with 2.
        normalizedNames.forEachIndexed { index, productName ->
            insertName(productName, index + 1)
        }
    }

}
