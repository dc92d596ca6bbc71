/*
 * Hosts the brochure viewer screen: a flip-tool fragment showing the pages and a product-info
 * fragment, both fed by view models scoped to this activity. setUp reads the launch extras, may
 * draw a cached cover for the shared-element transition, registers observers and click handlers,
 * and on first creation adds the fragments and asks BrochureViewModel to open the brochure. The
 * fragment reports taps, selections and page changes through FlipToolListener callbacks. These
 * become product lookups, quick-add panel states or shopping-list add requests on
 * ProductInfoViewModel. updateToolbar styles and fills the toolbar, guarded by a ToolbarState that
 * only moves forward except for repeated BROCHURE updates, and updateSubtitle builds the subtitle
 * from the media type, current page and validity days it stores.
 */
package com.sydara.sydara.v2.ui.brochure

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import callbacks.ToolbarEndAction
import chat.ClickDispatcher as ClickDispatcherChat
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.BrochurePage
import com.sydara.sydara.v2.brochure.MediaItemType
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest
import com.sydara.sydara.v2.ui.brochure.overlay.CustomItemSelector
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.common.Resource
import app.common.colorOf as colorCompat
import app.common.validityLabel
import app.common.vibrate as vibrateCompat
import app.config2.ConfigurationRepository
import dates.DateUtils2 as DateUtils
import app.di.ServiceLocator
import extensions.buildColorScheme
import extensions.crop
import extensions.orNull
import app.brochure2.BrochureViewModel
import app.brochure2.openBrochure
import app.brochure2.ConfirmClickListener
import app.brochure2.FlipToolFragment
import app.brochure.cache.FlipToolCheckedListener
import app.brochure.cache.FlipToolClickListener
import app.brochure.cache.FlipToolObserver
import app.alerts2.LambdaDispatcher
import app.animation.BrochureOverlayItem
import app.brochure.render.ProductInfo
import app.product.ProductInfoFragment
import productinfo.ProductInfoViewModel
import app.brochure.overlay.BrochureOverlayData
import app.brochure.overlay.QuickAddSuggestion as ProductListState
import app.shoppinglist.ui.ShoppingListViewModel2 as ShoppingListViewModel
import app.dispatch.DispatchRunnable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Declared open; createTransitionIntent launches FlipToolActivityWithWindowTransition with the
 * same extras this class reads, while start launches this class with has_window_transition set to
 * false.
 */
open class FlipToolActivity : BaseActivity(), FlipToolFragment.FlipToolListener {

	/**
	 * Not private, so code outside the class can read it; it is lateinit and set in setUp, so
	 * reading it earlier throws.
	 */
	lateinit var brochureViewModel: BrochureViewModel
	private lateinit var shoppingListViewModel: ShoppingListViewModel
	private lateinit var configurationRepository: ConfigurationRepository
	/**
	 * Day distances from today to the validity start and end, set by updateToolbar and passed to
	 * validityLabel in updateSubtitle; both stay 0 until the first accepted toolbar update.
	 */
	private var validFromDays: Int = 0
	private var validToDays: Int = 0
	/**
	 * 0 means the screen was not opened from a shopping list; setUp reads it from the
	 * shopping_list_id extra and passes it to both fragments and to openBrochure.
	 */
	@JvmField var shoppingListId: Long = 0L
	/**
	 * Day and month of the start date for the menu header; these patterns use a fixed German
	 * locale whatever the device locale is.
	 */
	private val dayMonthFormat = SimpleDateFormat("dd.MM", Locale.GERMANY)
	/**
	 * Full date for a newsletter's valid-from text in the subtitle.
	 */
	private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
	/**
	 * Full date for the end date in the menu header.
	 */
	private val validToFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)

	/**
	 * Highest toolbar state applied so far; updateToolbar ignores updates whose state has a lower
	 * or equal ordinal, except BROCHURE.
	 */
	private var toolbarState: ToolbarState = ToolbarState.HIDDEN
	/**
	 * Media type of the last accepted toolbar update; it decides which parts updateSubtitle
	 * writes.
	 */
	private var mediaItemType: MediaItemType = MediaItemType.UNKNOWN
	/**
	 * Despite the name, holds the 1-based number of the current page, set by onPageChanged; the
	 * total page count arrives as a parameter instead.
	 */
	private var pageCount: Int = 1

	override fun onAttachFragment(fragment: Fragment) {
		// Also runs for fragments re-attached after a recreation, so a restored FlipToolFragment
		// still reports back to this activity.
		if (fragment is FlipToolFragment) fragment.flipToolListener = this
	}

	override fun onPostSetup() {
		findViewById<BrochureTransitionTargetView>(R.id.iv_window_transition_target)?.visibility = View.VISIBLE
	}

	override fun setUp(savedInstanceState: Bundle?) {
		// Holds the enter transition until the shared-element target has content; it is resumed
		// after a delay below when a cached bitmap exists.
		postponeEnterTransition()

		setContentView(R.layout.activity_flip)

		// All three view models are scoped to the activity, so they survive configuration changes
		// and fragments can share them through the activity's provider.
		productInfoViewModel = ViewModelProvider(this).get(ProductInfoViewModel::class.java)
		brochureViewModel = ViewModelProvider(this).get(BrochureViewModel::class.java)
		shoppingListViewModel = ViewModelProvider(this).get(ShoppingListViewModel::class.java)

		ServiceLocator.getImageCache()
		ServiceLocator.getCartStore()
		// Kept for the auto-play setting read when the brochure is opened.
		configurationRepository =
			ServiceLocator.getConfigurationRepository()

		// A missing extra yields 0, which makes fromShoppingList false.
		shoppingListId = intent.getLongExtra("shopping_list_id", 0)
		fromShoppingList = shoppingListId > 0

		//show share button only when opened from a shopping list
		findViewById<BrochureToolbar>(R.id.toolbar).sharedContentButton.visibility = if (shoppingListId > 0) View.VISIBLE else View.GONE

		// Only createTransitionIntent sets this to true; start writes false.
		hasWindowTransition = intent.getBooleanExtra(PARAM_HAS_WINDOW_TRANSITION, false)
		// Skipped on recreation, where the transition has already run.
		if (savedInstanceState == null && hasWindowTransition) {
			val brochureId = intent.getLongExtra("brochure_id", 0)
			val isNewsletter = intent.getBooleanExtra(PARAM_IS_NEWSLETTER, false)
			// Layout mode for the placeholder bitmap before the brochure's own mode is known,
			// resolved with -1 as the mode id.
			val fallbackMode = ServiceLocator.INSTANCE.brochureModeResolver.resolveMode(-1, isNewsletter, true, false)
			// Local page count used as the placeholder's zoom; it shadows the field of the same
			// name.
			val pageCount = intent.getIntExtra(PARAM_PAGE_COUNT, 1)
			// Must match the name set by the launching screen for the shared element to animate;
			// empty when none was passed.
			val windowTransitionName = intent.getStringExtra(PARAM_SHARED_ELEMENT_TRANSITION_NAME) ?: ""
			findViewById<BrochureTransitionTargetView>(R.id.iv_window_transition_target).transitionName = windowTransitionName

			// Starts loading the overview alongside the bitmap lookup; its result arrives through
			// the overview observer registered below.
			brochureViewModel.loadOverview(brochureId)

			// Only a bitmap already cached for this brochure id is drawn into the target; without
			// one nothing is drawn here.
			val cachedBitmap = ServiceLocator.INSTANCE.brochureRepository.bitmapCache.get(brochureId)
			if (cachedBitmap != null) {
				brochureViewModel.loadingFlag.value = true
				findViewById<BrochureTransitionTargetView>(R.id.iv_window_transition_target).run {
					bitmap = cachedBitmap
					mode = fallbackMode
					zoom = pageCount
					// Lays out the bitmap for the view's current size using the mode and zoom set
					// just above, so those must be assigned first.
					layoutBitmap(width, height)
					postInvalidateOnAnimation()
				}
				findViewById<BrochureTransitionTargetView>(R.id.iv_window_transition_target).visibility = View.VISIBLE
				//delay the postponed enter transition
				findViewById<BrochureTransitionTargetView>(R.id.iv_window_transition_target).postDelayed({ startPostponedEnterTransition() }, 500)
			}
		}

		// Every observer is the same class with a different kind number selecting its handling;
		// the numbers must match what FlipToolObserver expects and are not in registration order.
		productInfoViewModel.product.observe(this, FlipToolObserver(this, 0))
		productInfoViewModel.listState.observe(this, FlipToolObserver(this, 3))
		productInfoViewModel.photoTransition.observe(this, FlipToolObserver(this, 4))
		productInfoViewModel.refreshing.observe(this, FlipToolObserver(this, 5))
		productInfoViewModel.loading.observe(this, FlipToolObserver(this, 6))
		brochureViewModel.brochure.observe(this, FlipToolObserver(this, 7))
		brochureViewModel.loading.observe(this, FlipToolObserver(this, 8))
		brochureViewModel.pageSelection.observe(this, FlipToolObserver(this, 9))
		brochureViewModel.overview.observe(this, FlipToolObserver(this, 10))
		brochureViewModel.videoPositionEvent.observe(this, FlipToolObserver(this, 11))
		brochureViewModel.brochureShoppingLists.observe(this, FlipToolObserver(this, 1))
		// Mode changes go to a separate dispatcher that also receives the brochure view model.
		brochureViewModel.mode.observe(this, LambdaDispatcher(this, brochureViewModel))
		shoppingListViewModel.listCreatedEvent.observe(this, FlipToolObserver(this, 2))

		findViewById<BrochureToolbar>(R.id.toolbar).run {
			// The initial switch state comes from the stored mark-clickable setting and is set
			// before the listener is attached, so setting it does not fire the listener.
			markClickableSwitch.isChecked = brochureViewModel.markClickableState.current().get()
			markClickableSwitch.setOnCheckedChangeListener(FlipToolCheckedListener(this@FlipToolActivity))
			shoppingCountButton.setOnClickListener(FlipToolClickListener(this@FlipToolActivity, 0))
		}

		// The edit and save buttons for a manual item use the same click listener class with kinds
		// 1 and 2.
		findViewById<MaterialButton>(R.id.btn_edit_manual_item).setOnClickListener(FlipToolClickListener(this, 1))

		findViewById<MaterialButton>(R.id.btn_save_manual_item).setOnClickListener(FlipToolClickListener(this, 2))

		// Runs on first creation only: after recreation the fragment manager restores both
		// fragments and the view models survive, so adding or opening again would duplicate them.
		if (savedInstanceState == null) {
			// The product fragment starts with zero ids and no product, but it gets the shopping
			// list id.
			val productInfoFragment = ProductInfoFragment.newInstance(
				0L, 0L, shoppingListId, 0L, false, ProductViewMode.REGULAR, null, null, null
			)
			// The loading animation runs only when no window transition shows the cached cover.
			val flipToolFragment = FlipToolFragment().apply {
				arguments = bundleOf(
					Pair("animate_loading", !hasWindowTransition),
					Pair("from_shopping_list_id", shoppingListId)
				)
			}
			// Both replacements go into one transaction, so they are committed together.
			supportFragmentManager.beginTransaction().apply {
				replace(R.id.fl_flip_tool, flipToolFragment)
				replace(R.id.fl_product_info, productInfoFragment)
			}.commit()

			// Read again here because the window-transition block above only runs when
			// hasWindowTransition is true.
			val brochureId = intent.getLongExtra("brochure_id", 0)
			// crash reporting must not prevent opening the brochure
			try {
				FirebaseCrashlytics.getInstance().setCustomKey("last_item_id", brochureId.toString())
			} catch (exception: Exception) {
			}
			val publisherId = intent.getLongExtra("publisher_id", 0)
			val startModeId = intent.getIntExtra("brochure_start_mode_id", 0)
			val startPageIndex = intent.getIntExtra("brochure_start_page_index", 0)
			val startPercentageX = intent.getFloatExtra("brochure_start_percentage_x", 0.0f)
			val startPercentageY = intent.getFloatExtra("brochure_start_percentage_y", 0.0f)
			// Start position extras default to 0 when absent, and both pixel offsets passed from
			// this screen are 0; auto-play is false when the configuration or its flag is missing.
			brochureViewModel.openBrochure(
				brochureId = brochureId,
				publisherId = publisherId,
				startModeId = startModeId,
				shoppingListId = shoppingListId,
				startPageIndex = startPageIndex,
				startPercentageX = startPercentageX,
				startPercentageY = startPercentageY,
				startPageOffsetYOnCurrentZoom = 0,
				startPageOffsetXOnCurrentZoom = 0,
				autoPlayVideo = configurationRepository.getConfiguration()?.orNull()?.flipToolAutoPlay ?: false,
				fromNotification = intent.getBooleanExtra("from_notification", false)
			)
		}

		// Shortens the shared-element enter animation to 150 ms; nothing happens when no such
		// transition is set.
		window.sharedElementEnterTransition?.run {
			this.duration = 150
		}
		// Turns off the default activity open animation.
		overridePendingTransition(0, 0)
	}

	override fun onBackPressed() {
		// When isFragmentReady returns true for the product-info container, then for the flip-tool
		// container, nothing more happens here; otherwise a successful photo transition is reset,
		// and only if none of these apply does the default back handling run.
		when {
			isFragmentReady(R.id.fl_product_info) -> {}
			isFragmentReady(R.id.fl_flip_tool) -> {}
			productInfoViewModel.photoTransition.value?.first is Resource.Success<*> -> productInfoViewModel.resetPhoto()
			else -> super.onBackPressed()
		}
	}

	override fun onProductSelected(
		brochure: Brochure,
		page: BrochurePage,
		tag: BrochureTag,
		bitmap: Bitmap?,
		bounds: RectF?,
		isFromHeatmap: Boolean
	) {
		// Looks up product info for the tapped tag with the current shopping list id, then hands
		// it to the view model together with the touched bounds.
		productInfoViewModel.loadPageProduct(
			productInfoViewModel.productRepository.getProductInfo(tag, bitmap, brochure, page, false, shoppingListId),
			true,
			bounds
		)
	}

	override fun onProductDetail(brochure: Brochure, tag: BrochureTag, bitmap: Bitmap?, bounds: RectF?) {
		// Haptic feedback for every detail action, before either branch.
		vibrateCompat()
		if (tag.isInShoppingList) {
			// A tag already on the list gets its quantity raised by one, for example 2 becomes 3;
			// nothing happens if the tag has no shopping item.
			val quantity = tag.getShoppingQuantity() + 1
			tag.shoppingItem?.let { productInfoViewModel.updateQuantity(it, quantity) }
		} else {
			//the rect is relative to the flip tool container, shift it into activity coordinates
			bounds?.run {
				// Offsets the caller's RectF in place by the container's current y.
				offset(0f, findViewById<FrameLayout>(R.id.fl_flip_tool).y)
			}
			// Asks the user which list to add to; the tag's crop of the page bitmap becomes the
			// image, or null when there is no crop.
			productInfoViewModel.addToShoppingList(
				ShoppingListAddRequest(
					mode = ShoppingListAddRequest.RequestState.ASK_WHICH_SHOPPING_LIST,
					info = ProductInfo(
						brochure = brochure,
						tag = tag
					),
					cropImage = tag.cropBitmap(bitmap)?.toDrawable(resources),
					touchBounds = bounds,
					marketName = brochure.publisherName
				)
			)
		}
	}

	override fun onSelectionMade(info: BrochureOverlayItem, bitmap: Bitmap?, bounds: RectF) {
		productInfoViewModel.listState.value =
			when {
				// Only a product tag not yet on the list opens the quick-add panel with this
				// selection; any other tag hides the panel.
				info.tag.type == BrochureTagType.PRODUCT && !info.tag.isInShoppingList ->
					ProductListState(
						isVisible = true,
						tagType = BrochureTagType.PRODUCT,
						overlayItem = info,
						cropBitmap = bitmap,
						touchBounds = bounds
					)
				else ->
					ProductListState(isVisible = false)
			}
	}

	override fun onQuantityChanged(tag: BrochureTag?, quantity: Int) {
		// A null tag means the quantity belongs to the custom selection in the panel, which is
		// then added as a new item; a tag without a shopping item is left unchanged.
		if (tag != null) {
			tag.shoppingItem?.let { productInfoViewModel.updateQuantity(it, quantity) }
		} else {
			addCustomSelectionToShoppingList()
		}
	}

	override fun onOverlayAction(customState: CustomItemSelector.State?, customData: BrochureOverlayData?) {
		productInfoViewModel.listState.value = when {
			// The panel shows for any state other than NONE, null included, as long as overlay
			// data exists.
			customState != CustomItemSelector.State.NONE && customData != null ->
				ProductListState(
					isVisible = true,
					tagOverlay = customData,
					brochure = customData.brochure,
					tagType = BrochureTagType.CUSTOM_OVERLAY,
					cropBitmap = customData.bitmap,
					touchBounds = customData.touchBounds
				)
			else -> ProductListState(isVisible = false)
		}
	}

	override fun onPageChanged(page: Int, pageCount: Int) {
		// Stores the 1-based current page: page index 4 of 12 gives 5, and the subtitle shows 5
		// and 12.
		this.pageCount = page + 1
		updateSubtitle(pageCount)
	}

	override fun onTagSelected(tag: BrochureTag) = productInfoViewModel.submitTag(tag)

	/**
	 * Redraws the page view when a FlipToolFragment is in its container; otherwise nothing
	 * happens.
	 */
	fun invalidateBrochureView() {
		(supportFragmentManager.findFragmentById(R.id.fl_flip_tool) as? FlipToolFragment)?.let {
			it.brochureView.postInvalidateOnAnimation()
		}
	}

	fun addCustomSelectionToShoppingList() {
		// Nothing is added without a list state.
		val listState = productInfoViewModel.listState.value ?: return
		// Shifts the stored touch rect in place into activity coordinates; this happens before the
		// brochure check, so the rect is shifted even when no brochure is current.
		listState.touchBounds.offset(0f, findViewById<FrameLayout>(R.id.fl_flip_tool).y)
		vibrateCompat()
		// Without a current brochure the request is dropped.
		val brochure = brochureViewModel.getCurrentBrochure() ?: return
		val selectedTag = listState.tag
		// A selected tag is used as it is; otherwise a custom tag is built from the panel's type,
		// title and price, with a 1-based page number from the overlay's page index (index 2 gives
		// 3, no overlay gives 1).
		val tag = selectedTag ?: BrochureTag(
			brochureId = brochure.id,
			type = listState.tagType,
			publisherRefId = brochure.publisherRefId,
			publisherId = brochure.publisherId,
			title = listState.title,
			price = listState.price,
			pageNumber = (listState.tagOverlay?.pageIndex ?: 0) + 1,
			brochureTitle = brochure.title,
			brochureSubtitle = brochure.subtitle,
			brochureCoverUrl = brochure.coverUrl
		)
		// The panel's note overwrites the tag's note in both cases.
		tag.note = listState.note
		// A selected tag crops the panel's bitmap by its own rule; a custom selection gets a crop
		// from the overlay geometry below, or null without an overlay.
		val cropBitmap = if (selectedTag != null) {
			selectedTag.cropBitmap(listState.cropBitmap)
		} else {
			listState.tagOverlay?.let { overlay ->
				// map the selection from page coordinates onto the page bitmap
				val pageBounds = overlay.pageBounds
				val selectionBounds = overlay.selectionBounds
				val pageBitmap = overlay.bitmap
				val bitmapWidth = pageBitmap.width
				val bitmapHeight = pageBitmap.height
				val pageWidth = pageBounds.width().roundToInt()
				val pageHeight = pageBounds.height().roundToInt()
				// Selection position relative to the page's top-left corner, in page units.
				val left = (selectionBounds.left - pageBounds.left).roundToInt()
				val top = (selectionBounds.top - pageBounds.top).roundToInt()
				val width = selectionBounds.width().roundToInt()
				val height = selectionBounds.height().roundToInt()
				// Crops only when the selection lies fully inside the page with positive size; any
				// part outside means no crop.
				val cropRect =
					if (left >= 0 && top >= 0 && width > 0 && height > 0 && left + width <= pageWidth && top + height <= pageHeight) {
						// Scales page units to bitmap pixels: a page 500 wide drawn from a 1000 px
						// bitmap gives scaleX 2, so a selection 50 in and 100 wide becomes pixels
						// 100 to 300.
						val scaleX = bitmapWidth.toFloat() / pageWidth
						val scaleY = bitmapHeight.toFloat() / pageHeight
						val cropLeft = left * scaleX
						val cropTop = top * scaleY
						RectF(cropLeft, cropTop, width * scaleX + cropLeft, height * scaleY + cropTop)
					} else {
						null
					}
				// Cropped from the full page bitmap; null when the rect was rejected.
				cropRect?.let { overlay.bitmap.crop(it) }
			}
		}
		// The overlay data goes with the item; it is null when the panel held none.
		val info = ProductInfo(
			brochure = brochure,
			tag = tag,
			cropBitmap = cropBitmap,
			overlayData = listState.tagOverlay
		)
		// The quantity comes from the panel, and the image drawable uses the application's
		// resources.
		productInfoViewModel.addToShoppingList(
			ShoppingListAddRequest(
				mode = ShoppingListAddRequest.RequestState.ASK_WHICH_SHOPPING_LIST,
				info = info,
				quantity = listState.quantity,
				cropImage = cropBitmap?.toDrawable(productInfoViewModel.app.resources),
				touchBounds = listState.touchBounds,
				marketName = brochure.publisherName
			)
		)
	}

	fun openShoppingList(brochure: Brochure, shoppingListId: Long) {
		// Passes the brochure's publisher and market ids and the list id to focus, marking the
		// launch as coming from the flip tool.
		ShoppingListActivity.start(
			context =this@FlipToolActivity,
			publisherId = brochure.publisherId,
			marketId = brochure.publisherRefId,
			focusId = shoppingListId,
			launchSource = ShoppingListEntryMode.FROM_FLIP_TOOL
		)
	}

	/**
	 * Here pageCount is the total, while the field of the same name is the current page.
	 */
	private fun updateSubtitle(pageCount: Int) {
		val view = findViewById<BrochureToolbar>(R.id.toolbar).toolbarSubtitle
		val stringBuilder = StringBuilder()

		// The type name is written only for types other than brochures whose name resource is set.
		if (mediaItemType.displayNameRes > 0 && mediaItemType != MediaItemType.BROCHURE) {
			stringBuilder.append(getString(mediaItemType.displayNameRes))
		}

		if (mediaItemType == MediaItemType.BROCHURE) {
			// The leading space is removed by the final trim when nothing precedes it.
			stringBuilder.append(" ").append(getString(R.string.brochure_toolbar_subtitle_page_count, this@FlipToolActivity.pageCount, pageCount))
		}

		// Non-newsletters show the validity label from the stored day counts, after a comma if
		// text already exists; newsletters show only their valid-from date, when one is set.
		if (mediaItemType != MediaItemType.NEWSLETTER) {
			validityLabel(validFromDays, validToDays).takeIf { it.isNotEmpty() }?.let { label ->
				if (stringBuilder.isNotEmpty()) {
					stringBuilder.append(", ")
				}
				stringBuilder.append(label)
			}
		} else if (!newsletterValidFrom.isNullOrEmpty()) {
			stringBuilder.append(getString(R.string.brochure_toolbar_subtitle_newsletter_valid_start, newsletterValidFrom))
		}
		// Example: a brochure on page 3 of 12 with a non-empty label gives the page string, a
		// comma and the label, with the leading space trimmed.
		view.text = stringBuilder.toString().trim()
	}
	/**
	 * Formatted by updateToolbar for newsletters only; it keeps its last value across later
	 * updates.
	 */
	private var newsletterValidFrom: String? = null
	/**
	 * True when launched through createTransitionIntent; it also turns off the flip fragment's
	 * loading animation.
	 */
	var hasWindowTransition: Boolean = false
	/**
	 * Set in setUp; the fragment callbacks read it.
	 */
	lateinit var productInfoViewModel: ProductInfoViewModel

	fun updateToolbar(
		state: ToolbarState,
		title: String?,
		type: MediaItemType,
		validFrom: Date?,
		validTo: Date?,
		pageCount: Int,
		initHeader: Boolean,
		availableFromText: String?,
		unpublishingDateText: String?,
		invalidate: Boolean,
		overview: BrochureOverview?,
		defaultCol: Int? = null
	) {
		// Accepts a state only if it ranks above the current one in declaration order, or if it is
		// BROCHURE, which is reapplied every time: after BROCHURE_OVERVIEW, HIDDEN is ignored and
		// LOAD_ERROR applied.
		if (toolbarState.ordinal < state.ordinal || state == ToolbarState.BROCHURE) {
			toolbarState = state
			// Without a given colour, the primary light colour is the base of the built scheme.
			val background = defaultCol ?: colorCompat(R.color.colorPrimaryLight)
			val baseColors = background.buildColorScheme(this)
			with(findViewById<BrochureToolbar>(R.id.toolbar)) {
				hostActivity = this@FlipToolActivity
				clickable = true
				menuOpen = true
				// The subtitle colour is chosen for contrast: light text on dark backgrounds, the
				// secondary text colour otherwise.
				val subTitleTextColor = context.colorCompat(
					if (baseColors.darkBg) {
						R.color.textColorWhiteWithTransparency
					} else {
						R.color.textColorSecondary
					}
				)
				this.toolbar.setBackgroundColor(baseColors.barBg)
				toolbarTitle.setTextColor(baseColors.barTitle)
				toolbarTitle.setCompoundDrawableTintList(baseColors.tintStateList)
				toolbarSubtitle.setTextColor(subTitleTextColor)
				fakeOverflowButton.iconTint = baseColors.tintStateList
				this.toolbar.navigationIcon?.setTint(baseColors.barTitle)
				this.toolbar.setNavigationOnClickListener(ClickDispatcherChat(this@FlipToolActivity))
			}
			// Only newsletters with a start date record it; a later update without one keeps the
			// old text.
			if (type == MediaItemType.NEWSLETTER && validFrom != null) {
				newsletterValidFrom = dateFormat.format(validFrom)
			}
			findViewById<BrochureToolbar>(R.id.toolbar).view
			findViewById<BrochureToolbar>(R.id.toolbar).toolbarTitle.apply {
				text = title
				// The title's click listener gets this update's state and overview.
				setOnClickListener(
					ConfirmClickListener(state, overview, this@FlipToolActivity)
				)
			}
			mediaItemType = type
			val currentDate = Date()
			// Day counts are measured from now; the end count gets one added when positive, so an
			// end 3 days away gives 4, while 0 or past values stay as they are.
			validFromDays = DateUtils.daysBetween(currentDate, validFrom).toInt()
			validToDays = DateUtils.daysBetween(currentDate, validTo).toInt().let { daysBetween ->
				if (daysBetween > 0) {
					daysBetween + 1
				} else {
					daysBetween
				}
			}

			// Must follow the assignments of mediaItemType and the day counts, which it reads.
			updateSubtitle(pageCount)

			// The error state removes the title's drawables and hides the subtitle after it was
			// filled.
			if (state == ToolbarState.LOAD_ERROR) {
				with(findViewById<BrochureToolbar>(R.id.toolbar)) {
					toolbarTitle.setCompoundDrawables(null, null, null, null)
					toolbarSubtitle.visibility = View.GONE
				}
			}

			// The header text and menu buttons are bound only when initHeader is set.
			if (initHeader) {
				val validFromText = validFrom?.let { dayMonthFormat.format(it) }
				val validToText = validTo?.let { validToFormat.format(it) }

				with(findViewById<BrochureToolbar>(R.id.toolbar)) {
					// Prefers the unpublishing text, then the available-from text, then a text
					// without a name; every case needs both dates, otherwise the text is empty.
					menuDescriptionView.text = when {
						!unpublishingDateText.isNullOrEmpty() && validFromText != null && validToText != null ->
							getString(R.string.menu_description_flip_tool, unpublishingDateText, validFromText, validToText)
						!availableFromText.isNullOrEmpty() && validFromText != null && validToText != null ->
							getString(R.string.menu_description_flip_tool, availableFromText, validFromText, validToText)
						validFromText != null && validToText != null ->
							getString(R.string.menu_description_flip_tool_without_name, validFromText, validToText)
						else -> ""
					}
					// The menu items share the click listener class with kinds 3 to 6.
					bindMenuItem(brochureModeButton, FlipToolClickListener(this@FlipToolActivity, 3))
					bindMenuItem(videoSpeedButton, FlipToolClickListener(this@FlipToolActivity, 4))
					bindMenuItem(sharedContentButton, FlipToolClickListener(this@FlipToolActivity, 5))
					bindMenuItem(jumpToPageView, FlipToolClickListener(this@FlipToolActivity, 6))
				}
			}

			// Fades a hidden toolbar in over 300 ms with start and end actions; a visible toolbar,
			// or an update without invalidate, is shown at once.
			if (invalidate && findViewById<BrochureToolbar>(R.id.toolbar).visibility != View.VISIBLE) {
				findViewById<BrochureToolbar>(R.id.toolbar).alpha = 0f
				findViewById<BrochureToolbar>(R.id.toolbar).animate()
					.alpha(1f)
					.setDuration(300L)
					.withStartAction(DispatchRunnable(this))
					.withEndAction(ToolbarEndAction(this, initHeader)).start()
			} else {
				showToolbar(initHeader)
			}
		}
	}

	/**
	 * Shows the toolbar and its shadow; the two buttons are set only when the flag is true,
	 * following clickable and menuOpen, which updateToolbar sets to true.
	 */
	fun showToolbar(hasProFeatureIcon: Boolean) {
		findViewById<BrochureToolbar>(R.id.toolbar).visibility = View.VISIBLE
		findViewById<View>(R.id.toolbar_shadow).visibility = View.VISIBLE
		if (hasProFeatureIcon) {
			with(findViewById<BrochureToolbar>(R.id.toolbar)) {
				fakeOverflowButton.visibility = if (clickable) View.VISIBLE else View.GONE
				shoppingCountButton.visibility = if (menuOpen) View.VISIBLE else View.GONE
			}
		}
	}

	/**
	 * Dismissing the panel adds the custom selection, as onQuantityChanged does for a null tag.
	 */
	override fun onDismissed() {
		addCustomSelectionToShoppingList()
	}

	/**
	 * Order matters: updateToolbar compares ordinals, so reordering changes which updates are
	 * accepted.
	 */
	enum class ToolbarState {
		HIDDEN,
		BROCHURE_OVERVIEW,
		LOAD_ERROR,
		BROCHURE
	}

	companion object {
		/**
		 * Keys shared with createTransitionIntent and start, which write the same strings as
		 * literals.
		 */
		private const val PARAM_HAS_WINDOW_TRANSITION = "has_window_transition"
		private const val PARAM_IS_NEWSLETTER = "is_newsletter"
		private const val PARAM_PAGE_COUNT = "page_count"
		private const val PARAM_SHARED_ELEMENT_TRANSITION_NAME = "shared_element_transition_name"

		/**
		 * Launches without a window transition and sets no publisher_id, so setUp reads 0 for it.
		 */
		fun start(context: Context, brochureId: Long, startModeId: Int = 0, startPageIndex: Int = 0, startPercentageX: Float = 0f, startPercentageY: Float = 0f, fromNotification: Boolean = false, shoppingListId: Long = 0L) {
			context.startActivity(
				Intent(context, FlipToolActivity::class.java).also {
					it.putExtra("brochure_id", brochureId)
					it.putExtra("brochure_start_mode_id", startModeId)
					it.putExtra("brochure_start_page_index", startPageIndex)
					it.putExtra("brochure_start_percentage_x", startPercentageX)
					it.putExtra("brochure_start_percentage_y", startPercentageY)
					it.putExtra("shopping_list_id", shoppingListId)
					it.putExtra("from_notification", fromNotification)
					it.putExtra("has_window_transition", false)
				}
			)
		}

		/**
		 * Uses start mode -1 where start uses 0, and passes the overview's page count and type for
		 * the placeholder drawn in setUp.
		 */
		fun createTransitionIntent(context: Context?, brochureOverview: BrochureOverview, transitionName: String?): Intent {
			return Intent(context, FlipToolActivityWithWindowTransition::class.java).apply {
				putExtra("brochure_id", brochureOverview.id)
				putExtra("brochure_start_mode_id", -1)
				putExtra("has_window_transition", true)
				putExtra("is_newsletter", brochureOverview.type == MediaItemType.NEWSLETTER)
				putExtra("page_count", brochureOverview.pageCount)
				putExtra("shared_element_transition_name", transitionName)
				putExtra("publisher_id", brochureOverview.publisherId)
			}
		}

		/**
		 * [start] in the form the Java callers write it: a set bit of mask takes that argument's
		 * default (0x4 startModeId, 0x8 startPageIndex, 0x10 startPercentageX, 0x20 startPercentageY,
		 * 0x40 fromNotification, 0x80 shoppingListId).
		 */
		fun `start$default`(companion: Companion, context: Context, brochureId: Long, startModeId: Int, startPageIndex: Int, startPercentageX: Float,
			startPercentageY: Float, fromNotification: Boolean, shoppingListId: Long, mask: Int) = companion.start(
			context,
			brochureId,
			if ((mask and 0x4) != 0) 0 else startModeId,
			if ((mask and 0x8) != 0) 0 else startPageIndex,
			if ((mask and 0x10) != 0) 0f else startPercentageX,
			if ((mask and 0x20) != 0) 0f else startPercentageY,
			(mask and 0x40) == 0 && fromNotification,
			if ((mask and 0x80) != 0) 0L else shoppingListId
		)

		/**
		 * [showContentState] in the form the Java helpers write it (FlipToolObserver): bit 0x800 of mask takes
		 * defaultCol's default (null, the primary light colour); marker is unused.
		 */
		@JvmStatic
		fun `showContentState$default`(activity: FlipToolActivity, state: ContentState, title: String?, type: MediaItemType,
			validFrom: Date?, validTo: Date?, pageCount: Int, initHeader: Boolean, availableFromText: String?,
			unpublishingDateText: String?, invalidate: Boolean, overview: BrochureOverview?, defaultCol: Int?, mask: Int,
			marker: Any?) = activity.showContentState(state, title, type, validFrom, validTo, pageCount, initHeader,
			availableFromText, unpublishingDateText, invalidate, overview, if ((mask and 0x800) != 0) null else defaultCol)

		/** The same as `showContentState$default`, under the name OverviewOpenAction calls (the overview's toolbar). */
		@JvmStatic
		fun `launch$default`(activity: FlipToolActivity, state: ContentState, title: String?, type: MediaItemType,
			validFrom: Date?, validTo: Date?, pageCount: Int, initHeader: Boolean, availableFromText: String?,
			unpublishingDateText: String?, invalidate: Boolean, overview: BrochureOverview?, defaultCol: Int?, mask: Int,
			marker: Any?) = `showContentState$default`(activity, state, title, type, validFrom, validTo, pageCount,
			initHeader, availableFromText, unpublishingDateText, invalidate, overview, defaultCol, mask, marker)
	}

	/**
	 * openShoppingList, under the name the Java helpers call it by: the brochure's shopping list
	 * once the list is known (FlipToolObserver kind 1, OpenBrochureAction after the list picker).
	 */
	fun openBrochureWithList(brochure: Brochure, shoppingListId: Long) = openShoppingList(brochure, shoppingListId)

	/** Whether the brochure was opened from a shopping list (shopping_list_id above 0), as FlipToolObserver reads it. */
	@JvmField var fromShoppingList: Boolean = false

	/** The 1-based page shown now (see pageCount), which the jump-to-page dialog starts on. */
	fun getCurrentPageNumber(): Int = pageCount

	/**
	 * Runs when the add's image has flown into the shopping count button (FlipToolObserver, request READY): the page
	 * is drawn again, so the tag shows its mark on the list.
	 */
	fun restart() = invalidateBrochureView()

	/** Runs when the item is on the list (request SUCCESS): the quick-add panel closes and the page is drawn again. */
	fun onShoppingItemAdded() {
		productInfoViewModel.resetListState()
		invalidateBrochureView()
	}

	/** The toolbar states under the name the Java helpers give them (the same order as [ToolbarState]). */
	enum class ContentState {
		/**
		 * The names must match ToolbarState one for one, because showContentState converts by name
		 * with valueOf, which throws for a name missing there.
		 */
		HIDDEN,
		BROCHURE_OVERVIEW,
		LOAD_ERROR,
		BROCHURE
	}

	/** [updateToolbar] for the Java helpers, which name the state [ContentState]. */
	fun showContentState(
		state: ContentState,
		title: String?,
		type: MediaItemType,
		validFrom: Date?,
		validTo: Date?,
		pageCount: Int,
		initHeader: Boolean,
		availableFromText: String?,
		unpublishingDateText: String?,
		invalidate: Boolean,
		overview: BrochureOverview?,
		defaultCol: Int?
	) = updateToolbar(ToolbarState.valueOf(state.name), title, type, validFrom, validTo, pageCount, initHeader,
		availableFromText, unpublishingDateText, invalidate, overview, defaultCol)
}
