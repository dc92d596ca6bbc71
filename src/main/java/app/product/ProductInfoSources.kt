package app.product

import app.brochure.render.BrochureProductLoader
import app.brochure.render.ProductInfo
import app.brochure.render.ProductMatcher
import app.shoppinglist3.ShoppingList
import app.shoppinglist3.ShoppingListBuilder
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/*
 * The sources that the product screen (ProductInfoFragment.observeLifecycle) loads a product from when it is not
 * opened on a brochure tag: a catalog product by its normalized name, or an item of a shopping list.
 */

/**
 * The catalog product with this normalized name as product info, and again whenever it changes (its shopping item,
 * its price). The product is bound to the company [publisherIdArg] when one is given; the publisher's name is shown
 * with it. [companyId] is the company page the screen was opened from; the catalog product does not depend on it.
 * Both ids come untyped from the fragment's optional-argument getter (a Long, or null when the argument is absent).
 */
fun BrochureProductLoader.getProduct(name: String, companyId: Any?, publisherIdArg: Any?): Flowable<ProductInfo> =
    shoppingCatalogRepository.catalogDao.observeProduct(name).map { product ->
        val publisherId = publisherIdArg as Long?
        if (publisherId != null && publisherId > 0L) product.publisherId = publisherId
        val publisher = product.publisherId ?: publisherId
        val tag = BrochureTag(
            type = BrochureTagType.CATALOG_PRODUCT,
            publisherId = publisher,
            title = product.name,
            price = product.price,
            shoppingItem = product.shoppingItem
        )
        ProductInfo(
            brochureTag = tag,
            imageCount = 1,
            publisherName = publisher?.let { companyRepository.getCompanyByPublisherId(it)?.name },
            catalogProduct = product
        )
    }.subscribeOn(Schedulers.io())

/** The shopping list with this id as it changes, with all its items (the product screen picks one of them). */
fun ShoppingListBuilder.getShoppingItemInfo(listId: Long): Flowable<ShoppingList> =
    observeShoppingList(listId, emptySet())

/**
 * The item of each emitted list whose local id is the matcher's id (`ProductMatcher(shoppingItemId, 0)`). A list
 * without that item (it was removed meanwhile) fails the stream with NoSuchElementException, which the screen
 * shows as a failed load.
 */
fun Flowable<ShoppingList>.r(matcher: ProductMatcher): Flowable<ShoppingItem> =
    map { list -> list.items.orEmpty().first { it.shoppingItemId == matcher.id } }

/** One step of the stream (the obfuscated name of Flowable.map that the screen's code keeps). */
fun <T : Any, R : Any> Flowable<T>.r(step: Function<in T, out R>): Flowable<R> = map(step)
