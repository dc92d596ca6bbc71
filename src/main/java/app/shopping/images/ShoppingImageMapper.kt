package app.shopping.images

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct
import io.reactivex.functions.Function

/**
 * Image step of the catalog streams ([kind] 1, the only one): each product whose picture is in the catalog image
 * cache (file named after its normalized name) gets that file's path as cachedImagePath; the others stay as they are.
 */
class ShoppingImageMapper(private val imageManager: ShoppingImageManager, private val kind: Int) :
    Function<List<ShoppingCatalogProduct>, MutableList<ShoppingCatalogProduct>> {

    override fun apply(products: List<ShoppingCatalogProduct>): MutableList<ShoppingCatalogProduct> {
        check(kind == 1) { "ShoppingImageMapper kind $kind is unknown" }
        val storage = imageManager.catalogImageStorage
        return products.mapTo(ArrayList(products.size)) { product ->
            val file = storage.fileFor(product.normalizedName)
            if (!file.exists()) {
                product
            } else {
                product.copy(cachedImagePath = file.absolutePath).also {
                    it.publisherId = product.publisherId
                    it.publisherRefId = product.publisherRefId
                }
            }
        }
    }
}
