/*
 * Routes updates from the fragment's data sources into its views and view models, choosing the
 * handling by the integer kind given at construction. Kind 0 renders a loaded list: header, owner
 * info, publisher tabs, pager pages and which page to show. The other kinds drive search results
 * and search state, build catalog category rows, play add and remove animations, bind a list
 * summary, react to created lists and product or news toggles, or open a brochure chooser.
 * One-shot behaviour is kept in fields on the fragment (selectedId, completedPageShown,
 * switchToCompletedOnStart, openCategoriesOnStart), which this observer reads and then resets.
 * Most branches cast the value without checking, so an observer must be registered only on a
 * source whose type matches its kind.
 */
package app.shoppinglist.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import animation.AnimationEndListener
import animation.ConfettiAnimator
import animation.JitterListener
import app.brochure.list.BrochureChooserFragment
import adapter.ListItem as CatalogListItem
import app.common.Resource
import app.common.hideKeyboard
import app.common.loadImageInto
import app.common.locationOnScreen
import app.common.showToastRes
import app.common.vibrate
import app.sharing.dialogs.ShoppingListPickerDialog
import app.graphics.createBitmapSafe
import app.shopping.search.SearchResult2
import app.shoppinglist3.ShoppingList
import app.shoppinglist.ShoppingListOverview
import app.shoppinglist.ui.ShoppingListViewModel2.CreatedListEvent
import app.shoppinglist.ui.ShoppingListViewModel2.ToggleProductRequest
import app.account.UserProfileDefaults
import app.activity.BaseActivity
import com.sydara.sydara.R
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection.ShoppingCatalogSectionType
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest.RequestState
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel.SearchState
import com.sydara.sydara.v2.user.UserDetails
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

/** Observer for the fragment's data sources; [kind] selects which update is handled. */
class ShoppingListObserver(private val owner: ShoppingListFragment, private val kind: Int) : Observer<Any?> {
    /**
     * The value arrives as Any?, so a kind paired with the wrong source fails with a
     * ClassCastException at the cast in its branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                // Every resource state, not only success, is forwarded to the shared view model
                // before any view is touched.
                owner.sharedViewModel.operations1.setValue(resource)
                val success = resource is Resource.Success
                if (success) {
                    val shoppingList = (resource as Resource.Success<ShoppingList>).value
                    owner.updateItemCount()
                    owner.updateMenuItems(shoppingList)
                    owner.shoppingListViewModel.selectListAt(owner.requireView().findViewById<TabLayout>(R.id.tabs_shopping_list_publishers).selectedTabPosition)
                    owner.catalogViewModel.mode = shoppingList.metaInfo.type
                    owner.searchResultsContainer.adapter.shoppingList = shoppingList
                    // Used below: whether the list is company-linked decides if publisher tabs may
                    // show in flip-tool mode.
                    val showPublisherTabs = shoppingList.metaInfo.type.isCompanyLinked
                    owner.requireView().findViewById<MaterialButton>(R.id.btn_shopping_list_name).text = owner.context?.getString(R.string.shopping_list_title_format, shoppingList.name)
                    // For a list owned by someone else, the remote owner's image and formatted
                    // name are shown. If no remote owner info is found, a null URL is loaded and
                    // the name text is set to null.
                    if (!shoppingList.isOriginalOwner()) {
                        val remoteOwner = shoppingList.findRemoteOwnerInfo()
                        owner.requireView().findViewById<ImageView>(R.id.iv_owner_profile_image).loadImageInto(remoteOwner?.profileImageUrl, true)
                        owner.requireView().findViewById<TextView>(R.id.tv_owner_name).text = remoteOwner?.let { UserProfileDefaults.formatFullName(it, owner.requireContext()) }
                        owner.requireView().findViewById<View>(R.id.tv_owner_name).visibility = View.VISIBLE
                        owner.requireView().findViewById<View>(R.id.iv_owner_profile_image).visibility = View.VISIBLE
                    } else {
                        owner.requireView().findViewById<View>(R.id.iv_owner_profile_image).visibility = View.GONE
                        owner.requireView().findViewById<View>(R.id.tv_owner_name).visibility = View.GONE
                    }
                    // && binds tighter than ||, so tabs hide when opened from the flip tool on a
                    // non-company list, or when there are at most one filterable summary. Example:
                    // two summaries in another mode are shown; one summary is hidden in any mode.
                    val showPublishers = !(owner.displayMode == ShoppingListEntryMode.FROM_FLIP_TOOL && !showPublisherTabs || shoppingList.filterableSummaries.size <= 1)
                    owner.requireView().findViewById<View>(R.id.tabs_shopping_list_publishers).visibility = if (showPublishers) View.VISIBLE else View.GONE
                    owner.requireView().findViewById<View>(R.id.divider_shopping_list_tabs).visibility = if (showPublishers) View.VISIBLE else View.GONE
                    owner.requireView().findViewById<View>(R.id.iv_read_only).visibility = if (!shoppingList.metaInfo.isEditable) View.VISIBLE else View.GONE
                    val viewAdapter: ShoppingViewPagerAdapter = owner.pagerAdapter
                    val pager = owner.requireView().findViewById<ViewPager2>(R.id.pager_shopping_list)
                    // The id of the visible page is read before setSummaries replaces the pages,
                    // so the pager can later return to the same summary if its position shifted.
                    val currentItem = viewAdapter.getItemId(pager.currentItem)
                    owner.pagerAdapter.setSummaries(shoppingList.filterableSummaries)
                    val selectedId = owner.shoppingListViewModel.selectedId
                    // A selectedId of zero or more is a one-shot request: the pager scrolls to
                    // that list, and the id is reset to -1 so later updates don't scroll again.
                    if (selectedId >= 0) {
                        owner.scrollToPage(shoppingList, false, ListIdFilter(selectedId))
                        owner.shoppingListViewModel.selectedId = -1
                    } else if (shoppingList.areAllItemsCompleted() && !shoppingList.hasNoItems() && !owner.completedPageShown || owner.switchToCompletedOnStart) {
                        owner.completedPageShown = true
                        owner.switchToCompletedOnStart = false
                        // Switch to the page of the completed items
                        val index = shoppingList.filterableSummaries.indexOfFirst { it.type == ShoppingListSummary.ItemKind.DONE }
                        // indexOfFirst returns -1 when there is no DONE summary, and then the
                        // pager falls back to page 0.
                        owner.requireView().findViewById<ViewPager2>(R.id.pager_shopping_list).setCurrentItem(if (index < 0) 0 else index, true)
                    } else if (currentItem > 0 && currentItem != owner.pagerAdapter.getItemId(owner.requireView().findViewById<ViewPager2>(R.id.pager_shopping_list).currentItem)) {
                        owner.requireView().findViewById<ViewPager2>(R.id.pager_shopping_list).setCurrentItem(owner.pagerAdapter.summaryIds.indexOf(currentItem).let { if (it < 0) 0 else it }, false)
                    }
                    if (!shoppingList.areAllItemsCompleted()) {
                        // Allow switching to the completed items again once all items are completed
                        owner.completedPageShown = false
                    }
                    owner.updateSearchHint()
                }
                // The progress bar shows only for Resource.Empty, while the app bar and pager show
                // only on success. Any other state, such as an error, hides all three.
                owner.requireView().findViewById<View>(R.id.pb_shopping_list).visibility = if (resource is Resource.Empty) View.VISIBLE else View.GONE
                owner.requireView().findViewById<View>(R.id.app_bar_shopping_list).visibility = if (success) View.VISIBLE else View.GONE
                owner.requireView().findViewById<View>(R.id.pager_shopping_list).visibility = if (success) View.VISIBLE else View.GONE
            }
            1 -> {
                val value = value as SearchResult2
                owner.searchResultsContainer.showSearch(value)
                // The results card is hidden while the query is blank or only whitespace.
                owner.requireView().findViewById<View>(R.id.card_search).visibility = if (!value.query.isBlank()) View.VISIBLE else View.GONE
            }
            2 -> {
                val state = value as SearchState
                val searchActive = state != SearchState.IDLE
                val voiceSearchActive = state == SearchState.VOICE_SEARCH_ACTIVE
                // Voice search and text search use separate backgrounds that never show together.
                // The catalog card shows only in the CATEGORIES state.
                owner.requireView().findViewById<View>(R.id.view_voice_search_active_background).visibility = if (voiceSearchActive) View.VISIBLE else View.GONE
                owner.requireView().findViewById<View>(R.id.view_search_active_background).visibility = if (searchActive && !voiceSearchActive) View.VISIBLE else View.GONE
                owner.requireView().findViewById<View>(R.id.card_shopping_catalog).visibility = if (state == SearchState.CATEGORIES) View.VISIBLE else View.GONE
                // Leaving search entirely clears the text, focus and keyboard, and stops speech
                // recognition, so no listening carries over into the idle screen.
                if (!state.isActive()) {
                    owner.searchEditText.setText("")
                    owner.searchEditText.clearFocus()
                    owner.searchEditText.hideKeyboard()
                    owner.requireView().findViewById<SpeechRecognitionView>(R.id.speech_recognition_view).stopListening()
                } else if (state == SearchState.SEARCH_ACTIVE) {
                    // Focus is requested 200 ms later through a posted runnable rather than at
                    // once.
                    owner.searchEditText.postDelayed(FocusSearchField(owner), 200)
                } else if (state == SearchState.VOICE_SEARCH_ACTIVE) {
                    // The mic: the speech view listens (asking for the microphone first if needed).
                    owner.requireView().findViewById<SpeechRecognitionView>(R.id.speech_recognition_view).startListening(owner)
                }
            }
            3 -> {
                // The list is cast without checking its element type. Rows are built in three
                // parts: the first buildItems pass, a special header only when a MOST_POPULAR
                // section exists, then the second pass.
                val sections = value as List<ShoppingCatalogSection>
                val adapter = owner.catalogCategoryAdapter
                val items = ArrayList<CatalogListItem>()
                items.addAll(adapter.buildItems(sections, true))
                if (sections.any { it.type == ShoppingCatalogSectionType.MOST_POPULAR }) {
                    items.add(app.shopping.categories.CategoryAdapter.SpecialHeaderItem.INSTANCE)
                }
                items.addAll(adapter.buildItems(sections, false))
                adapter.setItems(items)
                // The one-shot request to open categories expands the MOST_POPULAR section once,
                // after the items exist, and then clears itself.
                if (owner.openCategoriesOnStart) {
                    owner.catalogCategoryAdapter.expandSection(ShoppingCatalogSectionType.MOST_POPULAR)
                    owner.openCategoriesOnStart = false
                }
            }
            4 -> {
                // This kind ignores its value and only reports a connection error.
                owner.showConnectionError()
            }
            5 -> {
                // The request may be null. Its state is then null, and the when falls to the else
                // branch, which does nothing.
                val request = value as ShoppingListAddRequest?
                val product = request?.catalogProduct
                val name = product?.normalizedName

                when (request?.state) {
                    RequestState.ADD -> {
                        if (name != null) {
                            // The name goes into the search history before the animation starts.
                            // The request itself is submitted by SubmitItemRequest only when the
                            // fly animation ends.
                            owner.catalogViewModel.searchHistory.add(name)
                        }
                        val image = owner.requireView().findViewById<ImageView>(R.id.iv_shopping_add_animation)
                        val target = owner.requireView().findViewById<View>(R.id.btn_shopping_list_count)
                        FlyToCartAnimations.startFlyAnimation(request, image, target, name, onAnimationEnd = SubmitItemRequest(owner, request))
                    }
                    RequestState.ANIMATE_REMOVE -> {
                        val image = owner.requireView().findViewById<ImageView>(R.id.iv_shopping_add_animation)
                        val overlay = owner.loadingOverlay
                        // Confetti plays only when an overlay exists and the removed name matches
                        // the tag of the most recent fly animation. Otherwise only the cleanup
                        // below runs.
                        if (overlay != null && name == FlyToCartAnimations.lastTag) {
                            image.visibility = View.GONE

                            // Cancel the particle animations that are still running
                            for (particle in overlay.particles)
                                particle.cancel()

                            // Determine coordinates relative to the LoadingOverlay
                            val startPosition = Rect()
                            image.getGlobalVisibleRect(startPosition)
                            val coords = IntArray(2)
                            overlay.getLocationOnScreen(coords)
                            // Subtracting the overlay's screen position moves the rect into
                            // overlay coordinates. Example: an image at (300, 500) with the
                            // overlay at (0, 80) becomes (300, 420). The negative inset then grows
                            // the rect by sizes[0] on the left and right and by sizes[1] on the
                            // top and bottom.
                            startPosition.offset(-coords[0], -coords[1])
                            startPosition.inset(-overlay.sizes[0].toInt(), -overlay.sizes[1].toInt())

                            // Do jittering of the element which is removed
                            ValueAnimator.ofFloat(0f, 1f).setDuration(150).apply {
                                addUpdateListener(JitterListener(image))
                            }.start()

                            // Start reverse add animation of the item which is removed
                            image.animate().setDuration(150).setStartDelay(100)
                                    .scaleX(0f).scaleY(0f).alpha(0f)
                                    .start()

                            // Create the image bitmap
                            val bitmap: Bitmap?
                            val canvas = Canvas()
                            val drawable: Drawable = image.drawable
                            // An existing BitmapDrawable's bitmap is reused. Any other drawable is
                            // drawn, with the whole view, into a new ARGB_8888 bitmap of the
                            // view's size, and the canvas is detached afterwards.
                            if (drawable is BitmapDrawable) {
                                bitmap = drawable.bitmap
                            } else {
                                image.clearFocus()
                                bitmap = createBitmapSafe(image.width, image.height, Bitmap.Config.ARGB_8888, 1)
                                canvas.setBitmap(bitmap)
                                image.draw(canvas)
                                canvas.setBitmap(null)
                            }
                            // createBitmapSafe can return null. In that case no confetti is
                            // started, though the jitter and shrink still run.
                            bitmap?.let {
                                // Animate Confetti explosion when item disappears
                                val particle = ConfettiAnimator(overlay, it, startPosition, request.imageColor)
                                particle.addListener(AnimationEndListener(overlay))
                                particle.startDelay = 100
                                particle.duration = 1024
                                overlay.particles.add(particle)
                                particle.start()
                            }
                        }
                        // Any fly animation still registered under this name is dropped, with a
                        // null name looked up as an empty key. Its listeners are removed before
                        // cancel and end, so no end callback runs.
                        FlyToCartAnimations.runningAnimations.remove(name ?: "")?.run {
                            removeAllListeners()
                            cancel()
                            end()
                        }
                        owner.catalogViewModel.searchHistory.remove(name)
                    }
                    // After the name leaves the history, the search state is reset if isInHistory
                    // no longer reports it.
                    RequestState.REMOVE -> {
                        owner.catalogViewModel.searchHistory.remove(name)
                        if (!owner.catalogViewModel.isInHistory(name?.toString())) {
                            owner.resetSearchState()
                        }
                    }
                    RequestState.ERROR -> {
                        owner.showConnectionError()
                    }
                    // The other states (the request is waiting or done) change nothing on screen.
                    else -> {}
                }
            }
            6 -> {
                val list = value as ShoppingListSummary
                // The summary's currency is given to both the search results and the category
                // adapter. notifyDataSetChanged then redraws the categories with the new list and
                // currency.
                owner.searchResultsContainer.currency = list.currency
                owner.searchResultsContainer.newsMessageList?.setSummary(list)
                owner.catalogCategoryAdapter.shoppingList = list
                owner.catalogCategoryAdapter.currency = list.currency
                owner.catalogCategoryAdapter.notifyDataSetChanged()
                // A null publisherId becomes 0 for the catalog. The brochure load receives the
                // nullable id unchanged.
                owner.catalogViewModel.init(owner.shoppingListId, list.publisherId ?: 0L)
                owner.updateSearchHint()
                owner.updateItemCount()
                owner.brochureViewModel.loadBrochures(list.type, list.publisherId)
            }
            7 -> {
                val listCreatedEvent = value as CreatedListEvent
                // The new list id replaces the fragment's current id and is selected while keeping
                // the ids already selected.
                owner.shoppingListId = listCreatedEvent.listId
                owner.shoppingListViewModel.selectListId(owner.shoppingListId, owner.shoppingListViewModel.selectedListIds)
            }
            8 -> {
                // This kind ignores its value and switches search to the categories state.
                owner.catalogViewModel.setSearchState(SearchState.CATEGORIES)
            }
            9 -> {
                val value = value as Boolean
                // A toast appears only for false. A true value shows nothing.
                if (!value) {
                    owner.context?.showToastRes(R.string.connection_error)
                }
            }
            10 -> {
                val request = value as ToggleProductRequest
                val list = owner.shoppingListViewModel.getCurrentList()
                // Toggles apply only when a current list exists and is editable. Otherwise nothing
                // happens, and the phone does not vibrate.
                if (list?.metaInfo?.isEditable == true) {
                    // Add or remove list item depending on whether item already exists
                    val productMatch = request.product
                    val newsMessageMatch = request.newsMessage
                    val itemIcon = request.iconDrawable
                    val startRect = request.iconScreenRect
                    val updateHistory = request.addToHistory
                    val searchResult = request.searchResult

                    // Shifting the rect up by the layout's screen Y makes it relative to that
                    // layout. Example: an icon top of 600 with the layout at 150 gives 450. This
                    // changes the request's own rect.
                    val offsetY = owner.requireView().findViewById<View>(R.id.layout_shopping_list).locationOnScreen[1].toFloat()
                    startRect.offset(0f, -offsetY)

                    // In flip-tool mode the product is stamped with the fragment's publisher ids
                    // before it is added or toggled.
                    if (owner.displayMode == ShoppingListEntryMode.FROM_FLIP_TOOL) {
                        productMatch?.publisherRefId = owner.publisherRefId
                        productMatch?.publisherId = owner.publisherId
                    }

                    // The lambda always returns a Boolean, so the news-message path runs only when
                    // there is no product, and false results only when neither is present.
                    val itemProcessed = productMatch?.let { product ->
                        if (updateHistory) {
                            owner.shoppingListViewModel.addProduct(product, itemIcon, startRect, searchResult) // Do not auto remove from list
                            true
                        } else if (!owner.catalogViewModel.isInHistory(product.normalizedName)) {
                            owner.shoppingListViewModel.toggleProduct(product, itemIcon, startRect, searchResult) // Auto remove from list
                            true
                        } else {
                            false
                        }
                    } ?: newsMessageMatch?.let { newsMessage ->
                        val list2 = owner.shoppingListViewModel.getCurrentList()
                        if (list2 != null) {
                            val messagePublisherId = newsMessage.publisherId
                            // A news message goes straight to the current list when that list is
                            // not company-linked or has the same publisher. Otherwise a picker
                            // lists every list, each wrapped as an overview that carries only its
                            // metaInfo and empty defaults.
                            if (!list2.metaInfo.type.isCompanyLinked || list2.publisherId == messagePublisherId) {
                                owner.shoppingListViewModel.createList(list2.listId, newsMessage, itemIcon, startRect)
                            } else {
                                // Show dialog to add to other companies shopping list
                                val lists = owner.shoppingListViewModel.shoppingLists.value
                                if (lists != null) {
                                    val dialog = ShoppingListPickerDialog(owner.activity as BaseActivity)
                                    dialog.setTitle(R.string.shopping_list_picker_title)
                                    dialog.showLists(lists.map { ShoppingListOverview(it.metaInfo, emptyList(), emptySet(), emptyList(), 0, 0, null, null, null, false, UserDetails()) },
                                            selectedListId = list2.listId, publisherId = newsMessage.publisherId, publisherRefId = newsMessage.publisherRefId, publisherName = newsMessage.publisherName,
                                            publisherLogoUrl = newsMessage.publisherLogoUrl)

                                    // The user's choice in the picker is handled by
                                    // NewsMessageDisplayAction, which receives the message, icon
                                    // and shifted rect.
                                    dialog.setDoneListener(NewsMessageDisplayAction(owner, newsMessage, itemIcon, startRect))
                                    dialog.createDialog()
                                }
                            }
                        }
                        // This returns true whenever a news message is present, even when no list
                        // or dialog was available, so the phone still vibrates.
                        true
                    } ?: false

                    if (itemProcessed) {
                        owner.context?.vibrate()
                    }
                }
            }
            else -> {
                // Every kind outside 0–10 lands here and expects a Boolean that says whether the
                // chooser was opened manually. The chooser opens only when a current list exists,
                // with its arguments stored as a parcelable.
                val openedManually = value as Boolean
                val listId = owner.shoppingListViewModel.getCurrentList()?.listId
                if (listId != null) {
                    val manager = owner.parentFragmentManager
                    val args = BrochureChooserFragment.ListArgs(listId, owner.displayMode, openedManually)
                    val fragment = BrochureChooserFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_shopping_list_id", args)
                    fragment.arguments = bundle
                    fragment.show(manager, "choose_brochure_dialog_fragment")
                }
            }
        }
    }
}
