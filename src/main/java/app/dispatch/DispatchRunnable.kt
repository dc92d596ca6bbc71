/*
 * Runs one of thirteen deferred UI or background actions, chosen by an integer kind code stored
 * alongside a target object. Each public constructor pairs one target type with its own code
 * through the private constructor, so the cast in the matching branch of run always fits the
 * stored object. The actions are: stopping a handler thread, resetting catalog paging, saving a
 * floating button position, showing a toolbar, sizing product panel views, rebuilding pending ids
 * under a lock, adding read-more text, choosing a pager page, clearing search focus, sizing bottom
 * sheets, updating web view state and flushing queued scripts, and submitting a load task.
 */
package app.dispatch

import android.os.HandlerThread
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.common.colorOf
import app.common.dpToPx
import app.common.heightWithMargins
import app.common.verticalMargins
import app.brochure.list.BrochureChooserFragment
import catalog.CatalogManager
import com.sydara.sydara.R
import com.sydara.sydara.v2.settings.SavedViewPosition
import com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView
import com.sydara.sydara.v2.ui.brochure.BrochureToolbar
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView
import com.sydara.sydara.v2.ui.web.WebViewFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import app.brochure.CompanyDetailAdapter as CompanyDetailsAdapter
import app.media.MediaRepositoryExecutor as ContentLoader
import account.AccountDetailsFragment as PagerFragment
import readmore.ReadMoreController
import app.shoppinglist.ui.ProductSearchSheetFragment as SearchResultsFragment
import app.search.SearchFragment
import selection.SelectionController
import tasks.LoadTask
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Runs one of several deferred actions; [kind] selects which one is performed on [target].
 */
class DispatchRunnable private constructor(
    val kind: Int,
    val target: Any?,
) : Runnable {

    /**
     * Each public constructor fixes the kind code for its target type; the codes are not
     * contiguous and are matched only against the branches in run.
     */
    constructor(thread: HandlerThread?) : this(6, thread)

    constructor(view: MinimizedSpeechRecognitionView?) : this(14, view)

    constructor(activity: FlipToolActivity?) : this(15, activity)

    constructor(view: ProductInfoView?) : this(16, view)

    constructor(fragment: WebViewFragment?) : this(23, fragment)

    constructor(controller: SelectionController?) : this(17, controller)

    constructor(fragment: SearchFragment?) : this(20, fragment)

    constructor(holder: CompanyDetailsAdapter.BrochureViewHolder?) : this(18, holder)

    constructor(fragment: SearchResultsFragment?) : this(21, fragment)

    constructor(fragment: BrochureChooserFragment?) : this(22, fragment)

    constructor(fragment: PagerFragment?) : this(19, fragment)

    constructor(manager: CatalogManager?) : this(13, manager)

    constructor(loader: ContentLoader?) : this(24, loader)

    /**
     * A kind code with no branch does nothing. Every branch casts target to a non-null type, so
     * target must not be null by the time run executes.
     */
    override fun run() {
        when (kind) {
            // quitSafely lets messages that are already due finish before the looper stops, unlike
            // quit.
            6 -> (target as HandlerThread).quitSafely()
            13 -> {
                val download = target as CatalogManager
                // The position is reset to zero first, then the adapter's current item count is
                // stored as the last page count in settings.
                download.position.set(0)
                download.settings.lastPageCount = download.adapter.itemCount()
            }
            14 -> {
                val view = target as MinimizedSpeechRecognitionView
                // Nothing is saved when speechManager is null; otherwise the button's x and y are
                // stored together with the view's width and height.
                view.speechManager?.let { popup ->
                    val state = SavedViewPosition(
                        view.floatingButton.x, view.width,
                        view.floatingButton.y, view.height
                    )
                    popup.settings.speechInputViewPosition.set(state)
                }
            }
            15 -> {
                val activity = target as FlipToolActivity
                activity.findViewById<BrochureToolbar>(R.id.toolbar)
                    .visibility = android.view.View.VISIBLE
            }
            16 -> {
                val view = target as ProductInfoView
                val scroll = view.findViewById<ScrollView>(R.id.scroll_view_content)
                // The image height is the scroll view's inner height less the title, price and
                // tabs heights with margins and the vertical margins of the card and description.
                // Example: height 1000, padding 20+20 gives 960; title 60, price 40, tabs 48 and
                // margins 12 leave 800.
                val availableHeight =
                    scroll.height - (scroll.paddingBottom + scroll.paddingTop)
                val boxTitleHeight =
                    view.findViewById<TextView>(R.id.tv_box_title)
                        .heightWithMargins()
                val boxPriceHeight =
                    view.findViewById<TextView>(R.id.tv_box_price)
                        .heightWithMargins()
                val tabsHeight =
                    view.findViewById<TabLayout>(R.id.tabs_product_image)
                        .heightWithMargins()
                val paddingHeight =
                    view.findViewById<MaterialCardView>(R.id.card_view_ext_images).verticalMargins() +
                            view.findViewById<TextView>(R.id.tv_product_description).verticalMargins()
                val productImageHeight =
                    availableHeight - boxTitleHeight - boxPriceHeight - tabsHeight - paddingHeight

                val extImagesCardView =
                    view.findViewById<MaterialCardView>(R.id.card_view_ext_images)
                val extImagesParams =
                    extImagesCardView.layoutParams as ConstraintLayout.LayoutParams
                // minLines is 0 for an empty description and 1 otherwise, so at most one line
                // height is reserved. The result is clamped at zero and capped at the card's
                // width. Example: 800 minus a 40 line height is 760; with width 700 the card gets
                // 700.
                extImagesParams.height = min(
                    view.findViewById<TextView>(R.id.tv_product_description).lineCount, 1
                ).let { minLines -> min(
                    view.findViewById<MaterialCardView>(R.id.card_view_ext_images).width,
                    max(
                        productImageHeight - view.findViewById<TextView>(R.id.tv_product_description).lineHeight * minLines,
                        0
                    )
                ) }
                // Assigning layoutParams back applies the new height and requests a layout.
                extImagesCardView.layoutParams = extImagesParams


                val viewVariant = view.contentType
                // These heights come from the last completed layout, since the height change above
                // has not been laid out yet.
                val brochureImageContainerHeight =
                    view.findViewById<ScrollView>(R.id.scroll_view_content).height
                val brochureImageHeight =
                    view.findViewById<ImageView>(R.id.iv_brochure_image).height
                val boxTitleHeight2 =
                    view.findViewById<TextView>(R.id.tv_box_title)
                        .heightWithMargins()

                // Half of the free space around the brochure image, less the box title height
                var brochureMargin =
                    max(
                        (
                            (brochureImageContainerHeight - brochureImageHeight) / 2f
                        ).roundToInt() - boxTitleHeight2,
                        0
                    )

                // Example for the margin above: container 1000 and image 600 give 400/2 = 200,
                // minus a title height of 60 gives 140; a negative result becomes 0.
                val brochureImage =
                    view.findViewById<ImageView>(R.id.iv_brochure_image)
                val brochureImageParams =
                    brochureImage.layoutParams as ConstraintLayout.LayoutParams
                // The image keeps the unreduced margin, because the subtraction for the title
                // happens only afterwards.
                brochureImageParams.topMargin = brochureMargin
                brochureImage.layoutParams = brochureImageParams

                view.findViewById<TextView>(R.id.tv_box_title).translationY =
                    if (viewVariant == ProductInfoView.PanelState.AD_IMAGE) {
                        brochureMargin -= 64
                        max(brochureMargin, 0).toFloat()
                    } else {
                        0f
                    }
            }
            // Kept in its own method because the work runs under the state's lock.
            17 -> refreshPendingIds()
            18 -> {
                val headerHolder = target as CompanyDetailsAdapter.BrochureViewHolder
                // Read-more is attached only when the description spans more than 5 lines; the
                // controller gets the same limit of 5, the read more and read less strings, and a
                // value derived from the companyDetailName color.
                if (headerHolder.descriptionView.lineCount > 5) {
                    ReadMoreController(
                        headerHolder.descriptionView, 5,
                        headerHolder.context.getString(R.string.company_details_offers_read_more),
                        headerHolder.context.getString(R.string.company_details_offers_read_less),
                        e.d_2.i(headerHolder.context.colorOf(R.color.companyDetailName))
                    )
                }
            }
            19 -> {
                val fragment = target as PagerFragment
                // When the fragment has no view, nothing happens. The page index is the ordinal of
                // the enum held in startPage.
                fragment.view
                    ?.findViewById<ViewPager2>(R.id.vp_content)
                    ?.setCurrentItem(fragment.startPage.value.ordinal)
            }
            20 -> {
                val fragment = target as SearchFragment
                // Clears focus from the search input only if the fragment's view exists.
                fragment.view
                    ?.findViewById<EditText>(R.id.et_search_input)
                    ?.clearFocus()
            }
            21 -> {
                val fragment = target as SearchResultsFragment
                val resultsViewHeight = fragment.searchResultsContainer.root.measuredHeight
                // When the view or empty view is missing, the sheet is left unchanged. Example:
                // empty view 1000, results 960 exceed 950, so the sheet expands; results 500 set a
                // 500 peek height and collapse.
                fragment.view?.findViewById<android.view.View>(R.id.empty_view)
                    ?.measuredHeight?.let { emptyViewHeight ->
                        if (resultsViewHeight > emptyViewHeight * 0.95) {
                            fragment.bottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
                        } else {
                            fragment.bottomSheetBehavior().setPeekHeight(resultsViewHeight)
                            fragment.bottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED)
                        }
                    }
            }
            22 -> {
                val fragment = target as BrochureChooserFragment
                // A missing scroll view counts as 0, and the sheet is positioned only once its
                // measured height is positive.
                val paddingBottom = fragment.view
                    ?.findViewById<NestedScrollView>(R.id.scroll_view_brochure_chooser)
                    ?.measuredHeight
                    ?.toFloat() ?: 0f
                // isSheetPositioned is set only at the end, so positioning happens at most once;
                // an early return leaves it false and a later run can try again.
                if (!fragment.isSheetPositioned && paddingBottom > 0) {
                    // With categories, fromY is 16dp plus the first category item's bottom plus
                    // the list's top; with no laid-out item yet, run returns early. Without
                    // categories, fromY is the catalog title's top. The !! calls throw if those
                    // views are absent.
                    val fromY = if (fragment.viewModel().hasCategories) {
                        val firstItemView = fragment.view
                            ?.findViewById<RecyclerView>(R.id.rv_catalog_categories)!!
                            .getChildAt(0) ?: return

                        val catalogCategoriesMarginTop = fragment.view
                            ?.findViewById<RecyclerView>(R.id.rv_catalog_categories)!!.top

                        fragment.requireContext().dpToPx(16) +
                                (firstItemView.bottom + catalogCategoriesMarginTop)
                    } else {
                        fragment.view
                            ?.findViewById<TextView>(R.id.tv_open_catalog_title)!!
                            .top.toFloat()
                    }
                    // The fragment turns fromY and the measured height into the half-expanded
                    // ratio, after which the sheet is moved to that state and the view relaid out.
                    fragment.bottomSheetBehavior().setHalfExpandedRatio(fragment.halfExpandedRatio(fromY, paddingBottom))
                    fragment.bottomSheetBehavior().setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    fragment.view?.requestLayout()
                    fragment.isSheetPositioned = true
                }
            }
            23 -> {
                val fragment = target as WebViewFragment
                // The web view and the error group are shown exclusively by hasLoadError, and the
                // refresh indicator is always stopped.
                fragment.webView.visibility = if (fragment.hasLoadError) {
                    android.view.View.GONE
                } else {
                    android.view.View.VISIBLE
                }
                fragment.view?.findViewById<Group>(R.id.group_website_load_error)?.visibility =
                    if (fragment.hasLoadError) {
                        android.view.View.VISIBLE
                    } else {
                        android.view.View.GONE
                    }

                fragment.view
                    ?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_website)
                    ?.isRefreshing = false

                // Exceptions from running or clearing scripts are caught here and reported instead
                // of leaving run.
                try {
                    // Queued scripts stay in pendingScripts while the page is not loaded; once it
                    // is, each is evaluated with no result callback and the list is emptied.
                    if (fragment.isPageLoaded) {
                        for (webViewTask in fragment.pendingScripts) {
                            if (fragment.isPageLoaded) {
                                fragment.webView.evaluateJavascript(webViewTask, null)
                            }
                        }

                        fragment.pendingScripts.clear()
                    }

                } catch (e: Exception) {
                    try {
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
                    } catch (e: Exception) {
                        // Reporting failures are ignored
                    }
                }
            }
            24 -> {
                val callback = target as ContentLoader
                // A fresh LoadTask wrapping the loader is submitted to the loader's own executor
                // on every run.
                callback.executor.submit(LoadTask(callback))
            }
        }
    }

    /**
     * The pending ids are rebuilt while holding the state's lock, so other code that locks on the
     * same object sees a complete list.
     */
    private fun refreshPendingIds() {
        val controller = target as SelectionController
        val state = controller.state
        synchronized(state) {
            // Pending ids are the source ids minus the excluded ids.
            state.pendingIds = state.source.ids()
                .filterNot { state.excludedIds.contains(it) }
                .toMutableList()
            // When no ids remain, the same filter is applied again before falling back to the
            // catalog.
            if (state.pendingIds.isEmpty()) {
                state.pendingIds = state.source.ids()
                    .filterNot { state.excludedIds.contains(it) }
                    .toMutableList()
                if (state.pendingIds.isEmpty()) {
                    // Fall back to every catalog id that has not been shown yet
                    val remaining = ArrayList<Long>()
                    // Example: all ids [1, 2, 3] with shown ids [2] leave [1, 3]; removeAll drops
                    // every occurrence of a shown id.
                    remaining.addAll(state.catalog.allIds)
                    remaining.removeAll(state.catalog.shownIds)
                    state.pendingIds = remaining.toMutableList()
                }
            }
        }
    }

}
