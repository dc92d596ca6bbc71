/*
 * Serves UserAlert lists through ItemListManager: pages are fetched from the user API on the
 * calling thread, each alert gets a validity label and a time-ago text derived from its source,
 * and its publisher logo and preview image are preloaded. Storage goes through the database's DAO,
 * which loadData empties and storeItems fills.
 */
package alerts

import android.content.Context
import app.api.UserApi
import app.common.ImageLoader
import app.common.validityLabelForDates
import app.shoppinglist2.ItemListManager
import com.sydara.sydara.v2.alert.media.UserAlert
import com.sydara.sydara.v2.db.AppDatabase

class AlertRepository(context: Context, database: AppDatabase, api: UserApi) : ItemListManager<UserAlert>(context, database, api) {
    val alertDao = database.companyDao()

    override fun fetchItems(offset: Int, limit: Int): List<UserAlert> {
        // execute() blocks until the response arrives, and a response without a body throws here
        // instead of yielding an empty page.
        return api.getUserAlerts(offset, limit, false).execute()
            .body()!!
    }

    /**
     * The previous item is not used; both texts are recomputed from item.source, and a null source
     * passes null dates and leaves timeAgo null.
     */
    override fun applyPrevious(item: UserAlert, previous: UserAlert?): UserAlert {
        return item.copy(
            validityText = validityLabelForDates(context, item.source?.validFrom, item.source?.validTo),
            timeAgo = item.source?.getTimeAgoWithType(context)
        )
    }

    override fun notifyItem(item: UserAlert) {
        ImageLoader.preload(glide, item.publisherLogoUrl)
        ImageLoader.preload(glide, item.imagePreviewUrl)
    }

    override fun loadData() {
        // Empties the stored alerts; nothing is read back in this method.
        alertDao.clear()
    }

    override fun storeItems(items: List<UserAlert>) {
        alertDao.insert(items)
    }
}
