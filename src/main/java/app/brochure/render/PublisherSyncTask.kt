package app.brochure.render

import app.shoppinglist.db.ShoppingCatalogInteractor
import com.sydara.sydara.R
import com.sydara.sydara.v2.shoppinglist.CompanyMode
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection.ShoppingCatalogSectionType
import io.reactivex.functions.Function
import io.reactivex.functions.Function4

/**
 * Two steps of the shopping catalog that share one class:
 * - built with a [CompanyMode] and a company id: products -> the products bound to that company (publisherId), for
 *   a list that is linked to a company; products already bound to a company keep theirs;
 * - built with the [ShoppingCatalogInteractor] and a list id: (history, most popular, user-created, predefined)
 *   -> the catalog's sections in that order; the first three only when they hold products, the predefined
 *   products one section per category.
 */
class PublisherSyncTask private constructor(
    private val screen: CompanyMode?,
    private val interactor: ShoppingCatalogInteractor?,
    val id: Long
) : Function<List<ShoppingCatalogProduct>, List<ShoppingCatalogProduct>>,
    Function4<List<ShoppingCatalogProduct>, List<ShoppingCatalogProduct>, List<ShoppingCatalogProduct>, List<ShoppingCatalogProduct>, MutableList<ShoppingCatalogSection>> {

    constructor(screen: CompanyMode, companyId: Long) : this(screen, null, companyId)

    constructor(interactor: ShoppingCatalogInteractor, listId: Long) : this(null, interactor, listId)

    override fun apply(products: List<ShoppingCatalogProduct>): List<ShoppingCatalogProduct> {
        val screen = checkNotNull(screen) { "PublisherSyncTask was built for the catalog sections" }
        if (!screen.isCompanyLinked || id <= 0L) return products
        return products.map { product ->
            if (product.publisherId != null) product
            else product.copy().also {
                it.publisherId = id
                it.publisherRefId = product.publisherRefId
            }
        }
    }

    override fun apply(
        history: List<ShoppingCatalogProduct>,
        popular: List<ShoppingCatalogProduct>,
        userCreated: List<ShoppingCatalogProduct>,
        predefined: List<ShoppingCatalogProduct>
    ): MutableList<ShoppingCatalogSection> {
        val interactor = checkNotNull(interactor) { "PublisherSyncTask was built for a company binding" }
        // The third value of a section is its icon (bindCategory sets it as the row's image).
        val sections = ArrayList<ShoppingCatalogSection>()
        if (history.isNotEmpty()) {
            sections += interactor.createSection(ShoppingCatalogSectionType.LAST_USED, R.string.shopping_catalog_section_last_used, R.drawable.ic_clock_24dp, null, history)
        }
        if (popular.isNotEmpty()) {
            sections += interactor.createSection(ShoppingCatalogSectionType.MOST_POPULAR, R.string.shopping_catalog_section_most_popular, R.drawable.ic_top, null, popular)
        }
        if (userCreated.isNotEmpty()) {
            sections += interactor.createSection(ShoppingCatalogSectionType.USER_CREATED, R.string.shopping_catalog_section_user_created, R.drawable.ic_person, null, userCreated)
        }
        predefined.groupBy { it.category }.forEach { (category, products) ->
            sections += ShoppingCatalogSection(ShoppingCatalogSectionType.PREDEFINED, category, R.drawable.products_icon, null, products)
        }
        return sections
    }
}
