/*
 * Models the outcomes of a shopping search as a closed set of four result types, each keeping the
 * query that produced it. The types carry catalog products with an optional company and color
 * scheme, products together with news messages, a company's products split from other products, or
 * nothing at all. Being sealed lets a when over them be exhaustive.
 */
package app.shopping.search

import app.common.ColorScheme
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct

/**
 * The empty default is used only by EmptyResult.
 */
sealed class SearchResult2(val query: String = "") {

    class QueriedProductsResult(
        val queriedProducts: List<ShoppingCatalogProduct>,
        query: String,
        val company: Company?,
        val detail: ColorScheme?
    ) : SearchResult2(query)

    class ProductsNewsResult(
        val products: List<ShoppingCatalogProduct>,
        query: String,
        val newsMessages: List<NewsMessage>,
        val company: Company?,
        val detail: ColorScheme?
    ) : SearchResult2(query)

    class CompanyProductsResult(
        query: String,
        val products: List<ShoppingCatalogProduct>,
        val otherProducts: List<ShoppingCatalogProduct>,
        val company: Company
    ) : SearchResult2(query)

    class EmptyResult : SearchResult2() {

        companion object {

            /**
             * One shared empty result, so callers need not create new ones.
             */
            val EMPTY = EmptyResult()

            /** The same shared instance, as Java callers name it. */
            @JvmField
            val INSTANCE: EmptyResult = EMPTY
        }
    }
}
