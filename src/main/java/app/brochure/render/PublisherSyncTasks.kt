package app.brochure.render

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import io.reactivex.functions.Function

/**
 * The last step of the product screen's stream when it opens an item of a shopping list
 * (ProductInfoFragment): the item -> the product info that the screen shows. The brochure is the one
 * with [brochureId], else the item's own; without one (or when it can't be loaded) the info has no
 * brochure and no page picture, like [ProductInfoEmitter] does it. The [PublisherSyncTask] class
 * already is a list step, so this one is a function of the same name.
 */
fun PublisherSyncTask(loader: BrochureProductLoader, brochureId: Long): Function<ShoppingItem, ProductInfo> =
    Function { item ->
        val id = if (brochureId > 0L) brochureId else item.brochureId
        val brochure = try {
            loader.brochureRepository.getBrochure(id)
        } catch (e: Exception) {
            null
        }
        val tag = item.toBrochureTag(brochure)
        val page = try {
            loader.productImageRepository.loadPageBitmap(brochure, tag)
        } catch (e: Exception) {
            null
        }
        ProductInfo(
            brochure = brochure,
            brochurePage = brochure?.findPageByTag(tag),
            brochureTag = tag,
            previewImage = page,
            companyLogo = loader.productImageRepository.loadTagBitmap(tag),
            imageCount = 1,
            publisherName = item.publisherName ?: brochure?.publisherName
        )
    }
