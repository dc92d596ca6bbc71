package app.search

import com.sydara.sydara.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search's categories tab lists the shopping catalog's categories (downloaded at the start). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "jobs.searchcategories"])
class SearchCategoriesJobsTest : SearchScreen() {

    // The catalog's sections are combined with the shopping list that SearchViewModel asks for (list 0: none), for which
    // ShoppingListBuilder.observeShoppingList gives an empty list.
    @Test
    fun theCategoriesTabListsTheCatalogsCategories() {
        openSearch()
        row(R.id.rv_search_tabs, "Categories").performClick()
        row(R.id.rv_catalog, "Fruit and vegetables")
        row(R.id.rv_catalog, "Dairy")
    }
}
