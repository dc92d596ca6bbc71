/*
 * Builds the reactive product streams behind a shopping search. loadCatalogProducts filters the
 * catalog by text, combines it with the shopping list for one company and runs it through
 * ProductMatcher. queryProducts picks the source: draft products made from the raw query, company
 * and general catalog products merged, or general products only. searchProducts then moves work to
 * the io scheduler and switches into SearchSuggestionsFunction for each product list.
 */
package app.shopping.search

import android.content.Context
import app.brochure.render.ProductMatcher
import app.brochure.render.PublisherSyncTask
import app.company3.CompanyRepository
import app.search2.ProductFilterTask
import app.shoppinglist.db.ShoppingCatalogInteractor
import com.sydara.sydara.v2.shoppinglist.CompanyMode
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct

class ShoppingSearchUseCase(
    @JvmField val context: Context?,
    val catalogInteractor: ShoppingCatalogInteractor,
    @JvmField val searchRepository: SearchDataSource,
    @JvmField val companyRepository: CompanyRepository
) {

    fun loadCatalogProducts(
        query: String,
        companyId: Long
    ): io.reactivex.Flowable<List<ShoppingCatalogProduct>> {
        val shoppingList = searchRepository.observeShoppingList()
        // The filter runs on every catalog emission before the interactor merges the products with
        // the shopping list for companyId.
        val products = searchRepository.observeCatalogProducts()
            .map(ProductFilterTask(query, 6) as io.reactivex.functions.Function<List<ShoppingCatalogProduct>, List<ShoppingCatalogProduct>>)
        return catalogInteractor.combineWithShoppingList(shoppingList, products, companyId)
            .map(ProductMatcher(companyId, 2))
    }

    fun queryProducts(
        query: String,
        companyId: Long,
        screen: CompanyMode,
        filterName: String?
    ): io.reactivex.Flowable<List<ShoppingCatalogProduct>> {
        // The cases are checked in order, so a missing filterName gives drafts even when companyId
        // is set.
        val baseProductsObservable: io.reactivex.Flowable<List<ShoppingCatalogProduct>> = when {
            // Without a filter the query itself is offered as a new product,
            // plus a copy bound to the company when one is given
            filterName == null -> {
                val queryProduct = ShoppingCatalogProduct(
                    name = query, isUserCreatedDraft = true, userCreated = true
                )
                // With companyId 5 this yields [copy with publisherId 5, original]; with companyId
                // 0 the copy is dropped and only the original remains.
                val productToEdit = queryProduct.copy()
                    .takeIf { companyId > 0 }
                    ?.apply { publisherId = companyId }

                // Emits this one list and then completes.
                io.reactivex.internal.operators.flowable.FlowableJust(listOfNotNull(productToEdit, queryProduct))
            }

            // Emits only after both streams have produced a list, with company products first, and
            // it keeps duplicates by name, unlike the branch below.
            companyId > 0 -> io.reactivex.Flowable.combineLatest(
                loadCatalogProducts(filterName, companyId),
                loadCatalogProducts(filterName, 0),
                { products, storeProducts ->
                    products + storeProducts
                }
            )

            else -> loadCatalogProducts(filterName, 0)
                .map { it.distinctBy(ShoppingCatalogProduct::name) }
        }

        // PublisherSyncTask applies to the lists from all three branches.
        return baseProductsObservable.map(PublisherSyncTask(screen, companyId))
    }

    fun searchProducts(
        filterName: String? = null,
        query: String,
        companyId: Long,
        shoppingListType: CompanyMode,
        isBranchUnknown: Boolean = false
    ): io.reactivex.Flowable<SearchResult2> {
        // Because of switchMap, each new product list cancels the suggestion stream built for the
        // previous one, and observeOn runs that function on io threads.
        return queryProducts(query, companyId, shoppingListType, filterName)
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .switchMap(SearchSuggestionsFunction(this, query, isBranchUnknown, companyId))
    }

}
