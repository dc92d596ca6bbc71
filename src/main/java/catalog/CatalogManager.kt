package catalog

import java.util.concurrent.atomic.AtomicInteger

/**
 * The paging of a catalog list: [position] is the next page to read, [settings] keeps how many
 * pages the list had last time, [adapter] holds the pages. app.dispatch.DispatchRunnable (kind 13)
 * starts it over from the first page and stores the current count.
 */
class CatalogManager(@JvmField val settings: Settings, @JvmField val adapter: PageAdapter) {

    @JvmField val position: AtomicInteger = AtomicInteger(0)

    class Settings {
        @JvmField var lastPageCount: Int = 0
    }

    fun interface PageAdapter {
        fun itemCount(): Int
    }
}
