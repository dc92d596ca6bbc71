/*
 * Routes callbacks from RxJava, photo and tab views, swipe-to-refresh, map clustering, carousel
 * image loading and state saving into one class, whose behaviour is chosen by the numeric id that
 * each secondary constructor fixes. The single target object is cast to the owner type that the id
 * implies, so each instance serves only the callbacks meant for its own owner. The two apply
 * methods and onRefresh branch on the id inside a when. The other callbacks ignore the id and
 * assume the matching target.
 */
package app.callbacks

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.media.CompanyMediaRepository as BrochureFeedModel
import app.follow.CompanyFollowManager as BrochureListSource
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.BrochurePage
import com.sydara.sydara.v2.brochure.LoadState as BrochureTimestamp
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.chat.feedback.rate.RateUsState
import com.sydara.sydara.v2.chat.message.ChatMessage
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.company.CompanyZips
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo
import com.sydara.sydara.v2.ui.main.MainActivity
import com.sydara.sydara.v2.user.UserDetails
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.company3.CompanyViewModel as CompanyFilter
import app.company2.CompanyDetailsFragment as DealsFragment
import kotlinx.coroutines.launch
import adapter.ListItem
import app.api.BackgroundTask as LoadCallable
import app.brochure.overview.BrochureOverviewViewModel as OverviewSortModel
import app.brochure2.BrochureViewModel as PageTracker
import app.product.PhotoPagerAdapter as ImagePipeline
import app.alerts2.UserAlertsFragment as RefreshableListFragment
import app.friends.FriendsRepository as ReloadingSource
import selection.SelectionSource
import account.AccountDetailsFragment as TabsFragment

/**
 * Shared callback object: [id] selects which owner [target] stands for and
 * therefore which behaviour each callback method runs.
 */
class ActionDispatcher private constructor(
    val id: Int,
    val target: Any?
) : com.github.chrisbanes.photoview.OnOutsidePhotoTapListener,
    io.reactivex.functions.Function<Any?, Any?>,
    io.reactivex.functions.BiFunction<Any?, Any?, Any?>,
    io.reactivex.functions.Predicate<Any?>,
    app.image.CarouselImagesListener,
    app.callback.ValueCallback2<android.os.Bundle>, // code 9: the rate-us state for EventLogger (saveState)
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    com.google.maps.android.clustering.ClusterManager.OnClusterItemInfoWindowClickListener<app.map.StoreClusterItem> {

    /** Code 0: a tap beside the shown photo runs the pager adapter's outside-tap callback. */
    override fun onOutsidePhotoTap(imageView: android.widget.ImageView) {
        val pipeline = target as ImagePipeline
        pipeline.onOutsideTap.invoke()
    }

    /**
     * Code 20: passes a load event only when its timeMillis equals the tracker's startTime and
     * loading is not false, so a null loading value still counts as loading; an event with an
     * older timestamp is filtered out.
     */
    override fun test(data: Any): Boolean {
        val tracker = target as PageTracker
        val event = data as BrochureTimestamp
        return event.timeMillis == tracker.startTime && tracker.loading.value != false
    }

    /**
     * Handles the codes 13, 15, 16 and 17 by name; every other id falls into the last branch,
     * which expects the code 18 target.
     */
    override fun apply(o: Any): Any? {
        when (id) {
            13 -> {
                val message = target as ChatMessage?
                val messages = o as List<ChatMessage>
                // Duplicates are detected by messageId, so with incoming ids [1, 2] a message with
                // id 3 yields [1, 2, 3], while id 2 or a null message yields a new list equal to
                // the input.
                val alreadyContained = messages.any { it.messageId == message?.messageId }
                return messages + if (message != null && !alreadyContained) listOf(message) else emptyList()
            }
            15 -> {
                val source = target as ReloadingSource
                // Code 15 wraps the source in a Flowable that loads through LoadCallable on the io
                // scheduler; code 16 below builds the same wrapper without subscribeOn, so its
                // call runs on whichever thread subscribes.
                return io.reactivex.internal.operators.flowable.FlowableFromCallable(LoadCallable(source)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            }
            16 -> {
                val source = target as SelectionSource
                return io.reactivex.internal.operators.flowable.FlowableFromCallable(LoadCallable(source))
            }
            17 -> {
                val source = target as BrochureListSource
                val brochures = o as List<*>
                // Code 17: a non-empty list is re-emitted once unchanged; only an empty list
                // triggers a load from source.store on the io scheduler.
                return if (brochures.isNotEmpty()) {
                    io.reactivex.internal.operators.flowable.FlowableJust<Any?>(brochures)
                } else {
                    io.reactivex.internal.operators.flowable.FlowableFromCallable(LoadCallable(source.store)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                }
            }
            else -> {
                // Code 18: the current user is combined with the shopping list into a one-element
                // list of ShoppingUserInfo.
                val shoppingList = target as ShoppingListMetaInfo
                val currentUser = o as UserDetails
                return listOf(ShoppingUserInfo.from(currentUser, shoppingList))
            }
        }
    }

    /**
     * Code 21 refreshes a list fragment; any other id, in practice code 25, reloads the deals
     * fragment.
     */
    override fun onRefresh() {
        when (id) {
            21 -> {
                val fragment = target as RefreshableListFragment
                fragment.viewModel().refresh()
                // The spinner is stopped after a fixed 500 ms rather than when the refresh
                // finishes.
                fragment.runDelayed(500L) { fragment.stopRefreshing() }
            }
            else -> {
                val fragment = target as DealsFragment
                fragment.viewModel.reload(true)
                (fragment.view?.findViewById<View>(R.id.swipe_refresh_layout) as SwipeRefreshLayout)
                    .isRefreshing = false
                // The swipe spinner is cleared first, so that this loading indicator is the one
                // shown while loadContent runs.
                fragment.showLoading(true)
                fragment.loadContent()
            }
        }
    }

    /**
     * Code 27: a tap on a store's info window opens the map at the store, labelled with its name
     * (or its brochure name); missing coordinates become empty strings.
     */
    override fun onClusterItemInfoWindowClick(item: app.map.StoreClusterItem) {
        val context = target as Context
        val store = item.store
        app.common.openMapLocation(context, store.latitude ?: "", store.longitude ?: "", store.name ?: store.nameFromBrochure ?: "")
    }

    /**
     * Code 9: the state's name is stored under the key "state", which is the key a restore step
     * must read back.
     */
    fun saveState(data: Any?) {
        val outState = target as RateUsState
        val savedInstanceState = data as Bundle
        savedInstanceState.putString("state", outState.name)
    }

    /**
     * Code 29: the tab title comes from the adapter's tab entry at the same position, resolved
     * through the adapter's context, so position must be a valid index into tabs.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as TabsFragment
        val adapter = fragment.pagerAdapter
        tab.text = adapter.context.getString(adapter.tabs[position].titleRes)
    }

    /**
     * Combines two upstream values: code 14 filters companies, code 23 picks a flag, and any other
     * id, in practice code 26, marks brochures as unread.
     */
    override fun apply(first: Any, second: Any): Any {
        when (id) {
            14 -> {
                val filter = target as CompanyFilter
                val companies = first as List<Company>
                val userDetails = second as UserDetails
                val zip = userDetails.address.zip ?: ""
                // Only the first two zip characters are used: "12345" gives 12, while "1", "" or
                // "A1234" give null, which hides every company that has ranges.
                val zipPrefix = if (zip.length >= 2) zip.substring(0, 2).toIntOrNull() else null
                // Companies without zip data are always shown, others only if the user's zip prefix is in one of their ranges
                val available = companies.filter { company ->
                    val ranges = filter.zipsByCompany[company.id]?.zips
                    // For example, a company with the range 10..19 is kept for the prefix 12 and
                    // dropped for the prefix 20.
                    ranges == null || ranges.any { range ->
                        zipPrefix != null && zipPrefix in range.start..range.end
                    }
                }
                // Each surviving company is copied with its logo id looked up by name, so id 7
                // looks up the drawable company_logo_7; getIdentifier returns 0 when no such
                // drawable exists.
                return available.map { company ->
                    val logoName = String.format("company_logo_%d", company.id)
                    company.copy(
                        logoResourceId = filter.context.resources.getIdentifier(
                            logoName,
                            "drawable",
                            filter.context.packageName
                        )
                    )
                }
            }
            23 -> {
                val model = target as OverviewSortModel
                val brochures = first as Boolean
                val news = second as Boolean
                // Under TOP_DEALS the second flag decides, otherwise the first.
                return if (model.getSortOrder() == BrochureOverviewSortOrder.TOP_DEALS) news else brochures
            }
            else -> {
                val feed = target as BrochureFeedModel
                val companyBrochures = first as List<BrochureOverview>
                val recommendedBrochures = second as List<BrochureOverview>
                // The unread flag is set on the existing overview objects in place, so the
                // returned Pair holds the same lists, now mutated.
                for (overview in companyBrochures) {
                    overview.unread = feed.unreadIds.contains(overview.id)
                }
                for (overview in recommendedBrochures) {
                    overview.unread = feed.unreadIds.contains(overview.id)
                }
                return Pair(companyBrochures, recommendedBrochures)
            }
        }
    }

    /**
     * Each secondary constructor binds one owner type to a fixed id; the private primary
     * constructor keeps ids and targets from being paired any other way.
     */
    constructor(context: Context) : this(27, context)

    constructor(state: RateUsState) : this(9, state)

    constructor(message: ChatMessage?) : this(13, message)

    constructor(shoppingList: ShoppingListMetaInfo) : this(18, shoppingList)

    constructor(activity: MainActivity) : this(28, activity)

    /**
     * Code 25 is served by the else branch of onRefresh.
     */
    constructor(fragment: DealsFragment) : this(25, fragment)

    constructor(tracker: PageTracker) : this(20, tracker)

    constructor(filter: CompanyFilter) : this(14, filter)

    /**
     * Code 26 is served by the else branch of the two-argument apply.
     */
    constructor(feed: BrochureFeedModel) : this(26, feed)

    constructor(fragment: RefreshableListFragment) : this(21, fragment)

    constructor(source: ReloadingSource) : this(15, source)

    constructor(source: SelectionSource) : this(16, source)

    constructor(model: OverviewSortModel) : this(23, model)

    constructor(source: BrochureListSource) : this(17, source)

    constructor(pipeline: ImagePipeline) : this(0, pipeline)

    constructor(fragment: TabsFragment) : this(29, fragment)

    /** Code 31: every picture of a carousel notification is fetched, so the carousel builder posts it. */
    override fun onImagesLoaded() {
        (target as app.image.CarouselBuilder).onImagesLoaded()
    }

    /**
     * Code 31 is used only by onImagesLoaded, which ignores the id.
     */
    constructor(builder: app.image.CarouselBuilder) : this(31, builder)
}
