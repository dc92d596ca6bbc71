/*
 * Base view model that builds paged lists for CompanyViewModel subclasses. It first forces the
 * ItemListManager to reload and then publishes LiveData from the data source factory. A boundary
 * callback asks the repository for the next page whenever paging reaches the last loaded item.
 */
package app.shoppinglist2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.items.OrderedItem as PagedItem
import kotlin.math.max

abstract class PagedViewModel(application: Application) : CompanyViewModel(application) {

    class PagedBoundaryCallback<T : PagedItem>(
        private val repository: ItemListManager<T>,
        private val pageSize: Int
    ) : PagedList.BoundaryCallback<T>() {

        override fun onItemAtEndLoaded(itemAtEnd: T) {
            super.onItemAtEndLoaded(itemAtEnd)

            // The last loaded item is the cursor, so the repository is asked for pageSize more
            // items after it.
            repository.reload(pageSize, cursor = itemAtEnd)
        }
    }

    fun <T : PagedItem> loadPagedList(
        limit: Int,
        repository: ItemListManager<T>,
        dataSourceFactory: DataSource.Factory<Int, T>,
        listLiveData: MutableLiveData<LiveData<PagedList<T>>>,
        pageSize: Int = limit
    ) {
        // Forces a first load of limit items before the paged LiveData exists, with duplicates
        // allowed.
        repository.reload(limit, force = true, allowDuplicates = true)

        // postValue lets this run off the main thread. Each call publishes a new inner LiveData,
        // so observers must switch to it.
        listLiveData.postValue(
            dataSourceFactory.toLiveData<Int, T>(
                max(limit, pageSize),
                boundaryCallback = PagedBoundaryCallback(
                    repository,
                    pageSize
                )
            )
        )
    }
}
