/*
 * Supplies the NewsMessage hooks for ItemListManager: pages are fetched from UserApi, stored
 * through database.categoryDao, banner images are preloaded, and each message is copied with a
 * computed timeAgo.
 */
package app.newsmessage

import android.content.Context
import app.api.UserApi
import app.common.ImageLoader
import app.shoppinglist2.ItemListManager
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage
import com.sydara.sydara.v2.db.AppDatabase

class NewsMessageRepository(context: Context, database: AppDatabase, api: UserApi) : ItemListManager<NewsMessage>(context, database, api) {
    private val dao = database.categoryDao()

    override fun storeItems(items: List<NewsMessage>) {
        dao.insert(items)
    }

    override fun loadData() {
        // Clears every stored row through the dao.
        dao.clear()
    }

    override fun notifyItem(item: NewsMessage) {
        ImageLoader.preload(glide, item.bannerUrl)
    }

    /**
     * Returns a copy whose timeAgo is computed from this context, so the original item is not
     * changed.
     */
    override fun applyPrevious(item: NewsMessage, next: NewsMessage?) = item.copy(
        timeAgo = item.getTimeAgoWithType(context)
    )

    /**
     * blockingGet blocks the calling thread until the API answers and rethrows any error from the
     * request.
     */
    override fun fetchItems(offset: Int, limit: Int) = api.getNewsMessages(offset, limit).blockingGet().data
}
