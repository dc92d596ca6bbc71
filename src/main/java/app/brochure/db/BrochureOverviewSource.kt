/*
 * Keeps the brochure overview list for the current sort order: it fetches pages from the user API,
 * filters and sorts them, marks brochures as new, stores them through the overview DAO and, for
 * DISCOVER, adds placeholder rows for the header and two banners. The class fills the hooks of
 * ItemListManager, and each hook branches on sortOrder, with validFilter and sortFavorites
 * choosing the filter and the grouping. cutoffTimestamp, read from the DAO in onStart, works with
 * seenIds and excludedIds to decide which brochures are unread and how many new ones pendingCount
 * reports. Rows are kept per sort order under its ordinal, so deleting and storing use that same
 * value.
 */
package app.brochure.db

import android.content.Context
import app.api.UserApi
import app.brochure.db.BrochureOverviewConstants.ONE_WEEK_MILLIS
import app.brochure.render.BrochureTagRepository
import app.brochure.loader.BrochureLookup
import app.brochure.loader.BrochureOverviewComparator as FollowedBrochureComparator
import app.common.preloadImage
import app.common.validityLabelForDates
import app.company3.CompanyViewModel
import app.date.asDateDayStart
import app.date.between
import app.date.dayDiff
import app.date.isDifferentDay
import app.date.isWithinDays
import app.follow.FollowedCompanyRepository
import app.prefs.AppPreferences
import app.rateus.RateUsPrefs
import app.settings2.SettingsStore
import app.shoppinglist2.ItemListManager
import app.update.AndroidConfig
import com.sydara.sydara.v2.brochure.BrochureViewType
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder.DISCOVER
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder.FOLLOWED_BROCHURES
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder.MOST_CLICKED
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder.NEWEST
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewValidFilter
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewValidFilter.ALL
import com.sydara.sydara.v2.brochure.overview.DiscoverCustomViewType
import com.sydara.sydara.v2.db.AppDatabase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * context, db and api go to ItemListManager; settingsRepository is read only once, for the
 * starting sort order.
 */
class BrochureOverviewSource(context: Context,
                             db: AppDatabase,
                             api: UserApi,
                             private val brochureTagRepository: BrochureTagRepository,
                             private val companyRepository: CompanyViewModel,
                             private val appInfo: AndroidConfig,
                             private val generalPrefs: AppPreferences,
                             private val rateUsPrefs: RateUsPrefs,
                             private val followedCompanyRepository: FollowedCompanyRepository,
                             private val discoverSchemaHelper: BrochureLookup,
                             settingsRepository: SettingsStore) : ItemListManager<BrochureOverview>(context, db, api) {
    /**
     * Badge count of new brochures: starts at 0, gets the count from onItemsChanged and 0 again
     * from clearBadges, and replays the latest value to each new subscriber.
     */
    @JvmField val pendingCount: io.reactivex.processors.BehaviorProcessor<Int> = io.reactivex.processors.BehaviorProcessor.createDefault(0)
    /**
     * Set in onStart. While it is 0, onItemsChanged counts nothing, applyPrevious skips the
     * one-week age limit and NEWEST is never re-sorted.
     */
    @JvmField var cutoffTimestamp = 0L

    /** The API of the list manager, under the name the fetch code uses. */
    private val store: UserApi get() = api

    /**
     * Also the list token returned by getToken; only the starting value comes from the settings.
     */
    @JvmField var sortOrder: BrochureOverviewSortOrder = settingsRepository.defaultSortOrder
    @JvmField var validFilter: BrochureOverviewValidFilter = BrochureOverviewValidFilter.ALL
    @JvmField var sortFavorites: BrochureOverviewSortFavorites = BrochureOverviewSortFavorites.DATE

    @JvmField val overviewDao: BrochureOverviewDao = db.companyFollowDao()
    /**
     * Ids that are never counted as new nor marked unread; completedIds refers to this same set.
     */
    @JvmField val excludedIds: MutableSet<Long> = mutableSetOf()

    /**
     * Favorite ids from the DAO plus each id applyPrevious marked unread; an id in here counts as
     * new even when its timestamp is not past the cutoff.
     */
    private val seenIds: MutableSet<Long> = mutableSetOf()
    /**
     * Synchronized because the hourly clear from onStart runs on the interval's scheduler thread.
     */
    @JvmField val cachedIds: MutableSet<Long> = Collections.synchronizedSet(mutableSetOf())
    /**
     * Kept so a repeated onStart disposes the old timer instead of running two.
     */
    private var cachedIdsClearing: Disposable? = null

    override fun getToken(): Any =
        sortOrder

    override fun onStart() {
        // Taken from the rows stored before this run fetches anything; brochures with a later
        // insert timestamp count as new.
        cutoffTimestamp = overviewDao.getLatestInsertTimestamp()
        seenIds.addAll(overviewDao.getFavoriteIds())

        // Stored rows of every sort order other than these four are deleted, so only those four
        // keep cached rows across starts.
        BrochureOverviewSortOrder.values().filter { it != DISCOVER && it != NEWEST && it != FOLLOWED_BROCHURES && it != MOST_CLICKED }.forEach {
            overviewDao.deleteByType(it.ordinal)
        }

        // The cached ids are dropped once an hour
        cachedIdsClearing?.dispose()
        // First clear after 60 minutes, then every 60 minutes until disposed.
        cachedIdsClearing = Flowable.interval(60, 60, TimeUnit.MINUTES).subscribeBy(onNext = { cachedIds.clear() })
    }

    /**
     * Any sort order not named here passes through unfiltered.
     */
    override fun prepareItems(items: List<BrochureOverview>, isNext: Boolean): List<BrochureOverview> {
        return when (sortOrder) {
            DISCOVER -> {
                items.filter {
                    // A brochure whose insert date cannot be parsed to a day start is dropped.
                    val beginDate = it.insertDateString.asDateDayStart()

                    beginDate != null && beginDate.isWithinDays(6)
                }
            }
            FOLLOWED_BROCHURES -> {
                // With all brochures shown and favorites grouping, an expired brochure is dropped
                // only if its publisher still has an unexpired one: publisher 7 with one expired
                // and one current keeps only the current, publisher 9 with only expired ones keeps
                // them all.
                if (validFilter == ALL && sortFavorites == BrochureOverviewSortFavorites.FAVORITES) {
                    val ids = items.filter { !it.isExpired }
                            .map { it.publisherId }
                            .toSet()
                    items.filter { !(it.isExpired && it.publisherId in ids) }
                } else {
                    items.filter { brochure ->
                        isValidForFilter(brochure)
                    }
                }
            }
            NEWEST -> {
                items.filter { brochure -> isValidForFilter(brochure) }
            }
            MOST_CLICKED -> {
                return items.filter { it.order < 25 }
            }
            BrochureOverviewSortOrder.CATEGORIES -> {
                return items.filter { isValidForFilter(it) }
            }
            BrochureOverviewSortOrder.AZ -> {
                return items.filter { isValidForFilter(it) }
            }
            else -> items
        }
    }

    override fun normalizeItems(items: List<BrochureOverview>): List<BrochureOverview> {
        if (sortOrder == DISCOVER) {
            // Each position picks the item whose order is one less; only items with details get
            // tags, and tags without a title or a formatted price are left out. The tags are set
            // on the item itself and the same list is returned.
            for (brochure in BrochureViewType.BrochureWithProducts.positions) {
                val overview = items.find { brochure - 1 == it.order }

                if (overview != null && overview.hasDetails) {
                    overview.tags = brochureTagRepository.getAllTagsForBrochureId(overview.id)
                            .filter { !it.title.isNullOrEmpty() && it.formatPrice(context) != null }
                            .toMutableList()
                }
            }
        }

        return items
    }

    override fun storeItems(items: List<BrochureOverview>) {
        // Rows are stored as given; applyPrevious is where sortOrder is set to the ordinal that
        // deleteByType matches.
        overviewDao.insertAll(items)
    }

    override fun loadData() {
        // Only rows of the current sort order are dropped; rows of other orders stay.
        overviewDao.deleteByType(sortOrder.ordinal)
    }

    /**
     * Each call blocks the calling thread in blockingGet until the API answers; a response without
     * data gives an empty list.
     */
    override fun fetchItems(offset: Int, limit: Int): List<BrochureOverview> {
        return when (sortOrder) {
            DISCOVER -> when {
                // Discover has a single page: any offset past 0 yields nothing.
                offset > 0 -> emptyList()
                else -> store.getDiscoverBrochures(offset, limit, 0).blockingGet().data?.content ?: emptyList()
            }
            FOLLOWED_BROCHURES -> when {
                // Followed brochures come in one request of up to 1500 items, made only when at
                // least one company is followed.
                offset > 0 || followedCompanyRepository.getFollowedCompanies().isNullOrEmpty() -> emptyList()
                else -> store.getFilteredBrochures(1, sortOrder.apiCode, null, 0, 1500).blockingGet().data ?: emptyList()
            }
            else -> store.getBrochures(sortOrder.apiCode, offset, limit).blockingGet().data ?: emptyList()
        }
    }

    override fun onItemsChanged(items: List<BrochureOverview>, isAppend: Boolean) {
        val now = System.currentTimeMillis()
        val lastCount = generalPrefs.lastNewBrochuresToastId2
        val usageCount = rateUsPrefs.lifetimeAppOpenCount2

        var newItemCount = 0
        // Counting needs more than one lifetime app open, more opens than the stored value, an
        // appended page and a non-empty list; otherwise 0 is published. Example: cutoff 1000 and
        // items at 1500, 900 and 2000 with 2000 excluded give 1.
        if (usageCount > 1 && usageCount > lastCount && isAppend && items.isNotEmpty()) {
            for (i in items) {
                if (cutoffTimestamp > 0 && i.insertDateTimestamp > cutoffTimestamp && !excludedIds.contains(i.id)) {
                    newItemCount++
                }
            }
        }

        pendingCount.onNext(newItemCount)
    }

    override fun applyPrevious(item: BrochureOverview, prevItem: BrochureOverview?): BrochureOverview {
        val now = System.currentTimeMillis()
        val timestamp = item.insertDateTimestamp
        // New if inserted after the cutoff or already seen; to be unread it must also not be
        // excluded and be under a week old, unless no cutoff is set. Example: cutoff 1000 and an
        // item at 2000 inserted three days ago gives unread true.
        val isNew = timestamp > cutoffTimestamp || item.id in seenIds
        val validIsNew = isNew && item.id !in excludedIds && (now - timestamp < ONE_WEEK_MILLIS || cutoffTimestamp == 0L)

        if (validIsNew) {
            // Remembering the id keeps the brochure unread on later passes.
            seenIds.add(item.id)
        }

        val validityLabel = validityLabelForDates(context, item.beginDateString, item.endDateString)

        // sortOrder is set to the sort order's ordinal, the same value that deleteByType
        // receives.
        return item.copy(sortOrder = sortOrder.ordinal, unread = validIsNew, validityText = validityLabel)
    }

    override fun sortItems(items: List<BrochureOverview>, isNext: Boolean, prevItem: BrochureOverview?): List<BrochureOverview> {
        return when (sortOrder) {
            DISCOVER -> {
                // Blocks until the company index emits; brochures whose publisher is missing from
                // it are dropped before sorting.
                val companiesMap = companyRepository.observeCompanyIndex().blockingFirst().companies.associateBy { it.publisherId }
                val comparator = BrochureOverviewComparator(Date())
                items.mapNotNull { brochure ->
                    val company = companiesMap[brochure.publisherId]

                    company?.let { BrochureWithCompany(brochure, it) }
                }.sortedWith(comparator).map { it.brochure }
            }
            FOLLOWED_BROCHURES -> when (sortFavorites) {
                BrochureOverviewSortFavorites.FAVORITES -> {
                    // Output follows the order of getFavoriteCompanies, each company's brochures
                    // sorted by FollowedBrochureComparator; brochures of publishers not in that
                    // list are dropped.
                    val companies = companyRepository.getFavoriteCompanies()
                    val comparator = FollowedBrochureComparator()

                    val group = mutableListOf<BrochureOverview>()
                    val normalized = mutableListOf<BrochureOverview>()

                    for (company in companies) {
                        for (brochure in items) {
                            if (brochure.publisherId == company.publisherId) {
                                group.add(brochure)
                            }
                        }

                        normalized.addAll(group.sortedWith(comparator))
                        group.clear()
                    }

                    normalized
                }
                BrochureOverviewSortFavorites.DATE -> items
            }
            NEWEST -> {
                // For appended pages with a cutoff, finds the latest brochure at or before the
                // cutoff and the earliest after it, and re-sorts by BrochureOverviewDateComparator
                // only when their showBeginDate values fall on different days.
                if (isNext && cutoffTimestamp > 0) {
                    var highestInsertPrevDateBrochure: BrochureOverview? = null
                    var lowestInsertNextDateBrochure: BrochureOverview? = null

                    for (brochure in items) {
                        // Because of the ?: 0 start, a brochure needs a timestamp above 0 to be
                        // picked here.
                        if (brochure.insertDateTimestamp <= cutoffTimestamp && brochure.insertDateTimestamp > (highestInsertPrevDateBrochure?.insertDateTimestamp ?: 0)) {
                            highestInsertPrevDateBrochure = brochure
                        }

                        // Also finds the earliest brochure after the cutoff.
                        if (brochure.insertDateTimestamp > cutoffTimestamp && brochure.insertDateTimestamp < (lowestInsertNextDateBrochure?.insertDateTimestamp ?: Long.MAX_VALUE)) {
                            lowestInsertNextDateBrochure = brochure
                        }
                    }

                    if (highestInsertPrevDateBrochure?.showBeginDate.isDifferentDay(lowestInsertNextDateBrochure?.showBeginDate)) {
                        items.sortedWith(BrochureOverviewDateComparator(this))
                    } else {
                        items
                    }
                } else {
                    items
                }
            }
            else -> items
        }
    }

    override fun asItems(items: List<BrochureOverview>): List<BrochureOverview> {
        if (sortOrder == DISCOVER) {
            // Each placeholder goes at the highest position listed for its view type.
            val specialViewsPositionMap = mapOf(
                    BrochureViewType.Header.positions.max()!! to DISCOVERY_HEADER_BROCHURE,
                    BrochureViewType.FeedbackPromptBanner.positions.max()!! to DISCOVERY_FEEDBACK_PROMPT_ITEM,
                    BrochureViewType.RateUsBanner.positions.max()!! to DISCOVERY_RATE_US_ITEM
            )

            // Example with positions 0, 5 and 12 and eight brochures: inserts at 0 and 5 make the
            // list 10 long, so the entry for 12 is skipped.
            return items.insert(specialViewsPositionMap)
        }

        return items
    }

    /** Clears the count of new brochures shown as badges. */
    fun clearBadges() {
        pendingCount.onNext(0)
    }

    override fun notifyItem(item: BrochureOverview) {
        // Warms the image cache for the thumbnail, preview and publisher logo of the item.
        glide.preloadImage(item.imageThumbnailUrl)
        glide.preloadImage(item.imagePreviewUrl)
        glide.preloadImage(item.publisherLogoUrl)
    }

    private fun isValidForFilter(brochure: BrochureOverview): Boolean {
        return when (validFilter) {
            BrochureOverviewValidFilter.ALL -> true
            BrochureOverviewValidFilter.VALID_TODAY -> Date().between(brochure.beginDate, brochure.endDate)
            // Keeps brochures whose end date is 0 to 2 days from now by dayDiff, truncated to Int.
            BrochureOverviewValidFilter.ENDING -> (0..2).contains(Date().dayDiff(brochure.endDate).toInt())
            // Only brochures that have not begun yet.
            BrochureOverviewValidFilter.VALID_IN_FUTURE -> Date().before(brochure.beginDate)
        }
    }

    /**
     * Brochures opened from a company page (MediaUpdateRunnable). The same set as excludedIds, so
     * an opened brochure loses its "new" mark in the overview as it does when opened here.
     */
    @JvmField val completedIds: MutableSet<Long> = excludedIds

    /** Stores the opened state: the overview row is marked read, as MarkReadTask does. */
    @JvmField val completionStore: CompletionStore = CompletionStore()

    /**
     * Inner so it reaches this source's overviewDao.
     */
    inner class CompletionStore {
        fun markCompleted(id: Long) = overviewDao.markAsRead(id)
    }

    companion object {
        /**
         * Placeholder ids; each maps back to one custom view type in toCustomViewType.
         */
        internal const val DISCOVERY_HEADER_BROCHURE = 333333L
        internal const val DISCOVERY_FEEDBACK_PROMPT_ITEM = 222222L
        internal const val DISCOVERY_RATE_US_ITEM = 111111L

        private fun <E : BrochureOverview> List<E>.insert(discoveryMap: Map<Int, Long>): List<E> {
            val list = toMutableList()

            // Entries go in ascending position, so each offset indexes the list that already holds
            // the earlier placeholders; an offset past the end is skipped, and one equal to the
            // size appends.
            discoveryMap
                    .toSortedMap()
                    .entries
                    .forEach { (offset, id) ->
                        if (list.size >= offset) {
                            list.add(offset, id.toEmptyBrochureOverview() as E)
                        }
                    }

            return list
        }

        /**
         * A placeholder carries only its id and the matching custom view type.
         */
        private fun Long.toEmptyBrochureOverview() = BrochureOverview(id = this, discoverCustomView = this.toCustomViewType())

        /**
         * Any id other than the three constants throws IllegalStateException.
         */
        private fun Long.toCustomViewType() = when (this) {
            DISCOVERY_HEADER_BROCHURE -> DiscoverCustomViewType.HEADER_VIEW
            DISCOVERY_FEEDBACK_PROMPT_ITEM -> DiscoverCustomViewType.FEEDBACK_PROMPT_BANNER
            DISCOVERY_RATE_US_ITEM -> DiscoverCustomViewType.RATE_US_BANNER
            else -> error("Unknown type $this")
        }
    }
}
