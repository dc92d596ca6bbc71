/*
 * Draws a brochure's pages as a scrollable, zoomable strip and turns touches on it into page
 * steps, zoom, taps on product hotspots and shopping badges, a custom crop selection and a
 * quantity slider. openBrochure posts a reset, then setImageInfo sizes every page at zoom 1 into
 * pages, setStartTranslations places the start page and layoutTiles scales all page, hotspot and
 * badge rectangles by scale. Screen position is content position plus transX and currTransY, which
 * clampTranslations keeps between the min and max translations. Each onDraw advances the
 * OverScroller, draws the tiles that forEachVisibleTile finds (updating the visible page range),
 * evicts cached bitmaps and asks PageBitmapLoader for more. In video modes an animator scrolls
 * currTransY downward, and every change of it feeds progress and state back through
 * syncVideoState.
 */
package com.sydara.sydara.v2.ui.brochure

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.OverScroller
import androidx.core.view.GestureDetectorCompat
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.BrochureMode
import com.sydara.sydara.v2.brochure.BrochurePage
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.ui.brochure.overlay.CustomItemSelector
import com.sydara.sydara.v2.ui.brochure.overlay.BrochureTagOverlay as QuantitySliderDrawer
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState
import app.shoppinglist2.ViewAnimatorUpdateListener as InvalidatingAnimatorListener
import app.shoppinglist2.InvalidatingAnimatorListener as RippleEndListener
import app.shoppinglist2.FlagAnimatorListener as RippleStartListener
import app.shoppinglist2.SpeechIndicatorState as TouchRippleAnimator
import imaging.decodeScaledResourceByWidth
import app.brochure2.AnimatorUpdateDispatcher as SliderAlphaUpdateListener
import app.brochure.overlay.BrochureOverlayData
import app.animation.HighlightOverlayView as ExistingProductSelector
import app.animation.OverlayAnimationListener as QuantitySliderAnimatorListener
import app.animation.BrochureItemLayout as ShoppingBadge
import app.animation.QuantityBadgePainter as ShoppingBadgeDrawer
import app.animation.BrochureOverlayAnimation as TagAnimation
import app.animation.BrochureOverlayItem as TagOverlay
import app.animation.OverlayResources as TagOverlayDrawer
import app.animation.PriceLabelRenderer as TagTitleBanner
import app.common.dpToPxInt
import app.video.playback.PlaybackController
import app.video.playback.PlaybackEndListener
import app.video.playback.PlaybackStartListener
import app.brochure.cache.BrochureImageCache
import app.brochure.cache.BrochureTile as PageInfo
import app.brochure.cache.DrawOverlaysAction as DrawPagesAction
import app.brochure.cache.ClearScrollFlagRunnable as DrawingResumedRunnable
import app.brochure.cache.OverlayHitTestAction as HitTestAction
import app.brochure.cache.CompletionAnimatorListener as LongPressClickListener
import app.brochure.cache.LongPressHighlight
import app.brochure.cache.ResetLongPressListener as LongPressResetListener
import app.brochure.cache.OverlayClickAction
import app.brochure.cache.PageBitmapLoader
import app.brochure.cache.EdgeTapHandler as ScrollButtonAnimator
import app.brochure.cache.SyncLayoutRunnable
import app.brochure.cache.BrochureVideoStateRunnable as VideoStateChangedRunnable
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sign
import kotlin.properties.Delegates

/**
 * Content coordinates put page 0 at the origin, with pages already multiplied by scale. transX and
 * currTransY are added to reach the screen, so they are zero or negative while scrolled, and
 * positive only while content smaller than the view is centered.
 */
class BrochureView : View {
	/**
	 * The running animated zoom from animateScale. It is cancelled before the next one starts, so
	 * two animations never compete over scale and translation.
	 */
	var animator: ValueAnimator? = null
	var brochure: Brochure? = null
	/**
	 * Backing field behind imageCache. openBrochure installs a new cache for each brochure, and
	 * clearPages empties it.
	 */
	@JvmField var pageCache: BrochureImageCache? = null
	/**
	 * Created for each brochure in openBrochure. onDraw uses it for the first full load round and
	 * for prefetching while the visible range moves.
	 */
	@JvmField var pageLoader: PageBitmapLoader? = null
	/**
	 * Content height in pixels at zoom 1. In vertical modes it is the sum of page heights plus
	 * gaps, top padding and, in video modes, the video controls height. In horizontal modes it is
	 * the first page's height.
	 */
	var contentHeight: Int = 0
	/**
	 * Content width at zoom 1: the sum of page widths in horizontal modes, or the first page's
	 * width in vertical modes.
	 */
	var contentWidth: Int = 0
	/**
	 * Backs maxBitmapWidth. onDraw fills it and availableHeight from the canvas limits while
	 * either is zero or less, and the loader receives both as size limits.
	 */
	@JvmField var availableWidth: Int = 0
	@JvmField var availableHeight: Int = 0
	/**
	 * Horizontal screen offset of the content origin, kept between minTransX and maxTransX.
	 */
	var transX: Int = 0
	/**
	 * Set by onScroll once a scroll has moved the content, and cleared on finger up. At finger up
	 * it decides whether video paused by scrolling resumes.
	 */
	var hasScrolled: Boolean = false
	/**
	 * True while the OverScroller runs a fling or page step. onDraw clears it once the scroller
	 * finishes, and then resumes video paused by scrolling.
	 */
	@JvmField var isFlinging: Boolean = false
	@JvmField var wasFlinging: Boolean = false
	/**
	 * Armed on every ACTION_DOWN and disarmed by scrolls, flings, double taps and finger up. The
	 * runnable that onTouchEvent posts fires onLongPress only if this is still armed after 250 ms.
	 */
	var pendingLongPress: Boolean = false
	/**
	 * Set when the long press fires and reset on the next down. While it is set, a double tap does
	 * nothing and the single tap is swallowed.
	 */
	var longPressed: Boolean = false
	@JvmField var scrollFlag: Boolean = false
	/**
	 * First and last page indices that intersected the viewport on the last forEachVisibleTile
	 * pass. They steer drawing, cache eviction and loading.
	 */
	@JvmField var firstVisiblePage: Int = 0
	@JvmField var lastVisiblePage: Int = 0
	/**
	 * Index of the page that showed the longest stretch along the scroll axis. onSizeChanged
	 * scrolls back to it after relaying out.
	 */
	var currentViewportPageIndex: Int = 0
	/**
	 * Change of the first plus change of the last visible index on the last pass. For example, a
	 * range moving from 2..3 to 3..4 gives 2. Its sign chooses the prefetch direction in onDraw.
	 */
	var pageDelta: Int = 0
	/**
	 * Zoom focus in screen pixels. animateScale keeps the content under it in place while scaling.
	 */
	var focusX: Float = 0f
	var focusY: Float = 0f
	/**
	 * True from the first onScale of a pinch until finger up, so the focus is captured only once
	 * per pinch.
	 */
	var isScaling: Boolean = false
	/**
	 * Elapsed-realtime timestamp of the last down that triggered the extra redraws in onDown.
	 * Downs within 500 ms of it trigger none.
	 */
	@JvmField var lastTouchTime: Long = 0
	/**
	 * True when a down stopped a scroller moving at 1000 px/s or more. The following single tap
	 * only clears it instead of acting.
	 */
	var wasFastFling: Boolean = false
	/**
	 * Set by the pending action the constructor registers on existingProductSelector, and cleared
	 * on every ACTION_DOWN. While it is set and the hit test reports no instant click, a tap on a
	 * hotspot only shows that product's overlay.
	 */
	var loadError: Boolean = false
	/**
	 * Backing field behind selectionSuppressed.
	 */
	@JvmField var needsRedraw: Boolean = false
	/**
	 * handleTapEvent measures the time since this value in milliseconds. Each assignment in this
	 * class writes 0, which makes that span far longer than its 5000 ms limit.
	 */
	var lastScrollTime: Long = 0
	/**
	 * Arguments are the brochure, the page, the tag, the page bitmap, the hotspot rectangle in
	 * screen coordinates, and a flag that handleTapEvent passes as false.
	 */
	var onOverlayClickListener: ((Brochure, BrochurePage, BrochureTag, Bitmap, RectF, Boolean) -> Unit)? = null
	var onCacheContentChangeListener: ((BrochureImageCache) -> Unit)? = null
	/**
	 * Receives the loader's in-flight map, the first and last visible page, and the zoom, whenever
	 * loading or the visible range changes.
	 */
	var currentlyLoadingListener: ((Map<ImageResolution, Set<Int>>, Int, Int, Float) -> Unit)? = null
		set(value) {
			field = value
			// Rewires the current loader so the new listener takes effect at once. A null listener
			// leaves a callback that does nothing.
			pageLoader?.onLoadingChangedListener = {
				value?.invoke(pageLoader?.loadingMap ?: emptyMap(), firstVisiblePage, lastVisiblePage, scale)
			}
		}
	var onImageLoadError: (() -> Unit)? = null
	var onVideoProgressListener: ((Int) -> Unit)? = null
	var onCurrentPageListener: ((Int, Int) -> Unit)? = null
	var onOverlayLongPressListener: ((Brochure, BrochureTag, Bitmap, RectF) -> Unit)? = null
	var onOverlayMediumPressListener: ((TagOverlay, Bitmap, RectF) -> Unit)? = null
	var onSelectionClickListener: (() -> Unit)? = null
	/**
	 * Changing mode either rebuilds the whole layout or only adjusts the content height, then
	 * starts or stops video syncing.
	 */
	var mode: BrochureMode = BrochureMode.DEFAULT_MODE
		set(value) {
			var to = value
			// Dialog modes fall back to VERTICAL for newsletters. With no brochure, the requested
			// mode is kept.
			if (to.isDialog && brochure?.isNewsletter == true) {
				to = BrochureMode.VERTICAL
			}
			val previous = field
			// Modes that are equal after the substitution change nothing, so repeated assignments
			// cost nothing.
			if (previous == to) {
				return
			}
			// Page sizes depend on whether pages stack vertically or run horizontally, so a change
			// of either flag needs a fresh setImageInfo. Other changes keep the page sizes.
			val layoutChanged = previous.isVertical != to.isVertical || field.isHorizontal != to.isHorizontal
			field = to
			pageDecorator.animating = isVideoState(VideoPlaybackState.PLAYING)
			if (layoutChanged) {
				// resetState clears pages and translations, then the forced openBrochure re-posts
				// the full setup for the same brochure.
				resetState()
				openBrochure(brochure, true)
			} else {
				// Only the video controls strip differs. For example, leaving a video mode removes
				// 48 dp from contentHeight and entering one adds it back, after which zoom returns
				// to 1.
				if (previous.isVideo) {
					contentHeight -= videoControlsHeight
				}
				if (to.isVideo) {
					contentHeight += videoControlsHeight
				}
				resetZoom()
			}
			// In video modes, progress and state follow the new layout. Otherwise any running
			// auto-scroll is cancelled.
			if (field.isVideo) {
				syncVideoState()
			} else {
				videoScroller.cancelAnimation()
			}
		}
	/**
	 * Switching this off stops tile drawing in onDraw and makes handleTapEvent ignore taps. The
	 * visible range is still tracked.
	 */
	var allowDrawing: Boolean = true
		set(value) {
			val previous = field
			val playing = VideoPlaybackState.PLAYING
			val pausedNotAllowed = VideoPlaybackState.PAUSED_DRAWING_NOT_ALLOWED
			if (previous != value) {
				// Resuming drawing raises drawingResumed and posts the runnable that lowers it 600
				// ms later.
				if (!previous && value) {
					drawingResumed = true
					postDelayed(DrawingResumedRunnable(this), 600L)
				}
				if (value && isVideoState(pausedNotAllowed)) {
					setVideoState(playing, false)
				} else if (!value && isVideoState(playing)) {
					setVideoState(pausedNotAllowed, false)
				}
				// A redraw follows every real change, so the new drawing state shows on the next
				// frame.
				postInvalidateOnAnimation()
			}
			field = value
		}
	/**
	 * When false, onTouchEvent consumes every event and does nothing else.
	 */
	var allowTouch: Boolean = true
	/**
	 * Gates the quantity slider, selector updates on touch, and every overlay that taps and long
	 * presses can open.
	 */
	var overlaysEnabled: Boolean = true
	/**
	 * Holds the playback state, the speed and the auto-scroll animator used in video modes.
	 */
	@JvmField val videoScroller = PlaybackController()
	/**
	 * One entry per brochure page, in page order. It is rebuilt by setImageInfo and scaled by
	 * layoutTiles, and the cache and loader are built on this same list.
	 */
	@JvmField val pages: MutableList<PageInfo> = ArrayList()
	/**
	 * Holds the two tag animations that openBrochure creates. Flings and page steps cancel both.
	 */
	@JvmField val pageDecorator = TagOverlayDrawer(resources)
	val tagTitleBanner = TagTitleBanner(context)
	val shoppingBadgeDrawer = ShoppingBadgeDrawer(context)
	@JvmField val quantitySliderDrawer = QuantitySliderDrawer(context, this)
	@JvmField val customSelector = CustomItemSelector(context, this)
	@JvmField val existingProductSelector = ExistingProductSelector(context)
	/**
	 * Decoded only when first needed. drawLoadFailedBitmap centers it in a page rectangle.
	 */
	private val loadFailedBitmap: Bitmap by lazy { resources.decodeScaledResourceByWidth(R.drawable.ic_image_broken_48dp) }
	@JvmField val imagePaint: Paint = Paint()
	/**
	 * Runs flings and page steps in translation units. onDraw copies its current position into
	 * transX and currTransY on each frame.
	 */
	val scroller: OverScroller = OverScroller(context)
	// Every vertical position change also updates the video progress and state.
	private var currTransY: Int by Delegates.observable(0) { _, _, _ ->
		if (mode.isVideo) {
			syncVideoState()
		}
	}
	/**
	 * Zoom factor applied by layoutTiles. Pinches keep it between 0.9 and 4, and double taps pick
	 * 2.5, 1 or 0.9.
	 */
	@JvmField var scale: Float = 1f
	val longPressHighlight = LongPressHighlight(context)
	val touchRippleAnimator = TouchRippleAnimator(context)
	/**
	 * Replaced for each opened brochure. It decides whether a touch hit the scroll buttons and
	 * performs their step.
	 */
	var scrollButtonAnimator = ScrollButtonAnimator(this)
	/**
	 * 20 dp, truncated to whole pixels. It is added between vertical pages at zoom 1 and
	 * multiplied by scale in layoutTiles.
	 */
	val pageGap: Int = (resources.displayMetrics.density * 20).toInt()
	val topPadding: Int = (resources.displayMetrics.density * 20).toInt()
	/**
	 * Room for the video controls. It is added to contentHeight in video modes so the last page
	 * can scroll above them.
	 */
	val videoControlsHeight: Int = dpToPxInt(context, 48)
	private val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
		// Does nothing while a selector is active. Zoom cycles by current scale: below 1 outside
		// video goes to 1; below 2.5 goes to 2.5 around the tap; 2.5 or more goes to 0.9 in video
		// modes and to 1 otherwise. For example, scale 1 becomes 2.5 with the tap as focus.
		override fun onDoubleTap(e: MotionEvent?): Boolean {
			if (!customSelector.isActive() && !existingProductSelector.isActive()) {
				lastScrollTime = 0L
				if (longPressed) {
					return false
				}
				pendingLongPress = false
				// A double tap on the scroll buttons acts as a button press with argument 2
				// instead of zooming.
				if (scrollButtonAnimator.isTouched(e, mode)) {
					scrollButtonAnimator.onClick(this@BrochureView, e, 2)
					return true
				}
				var newScale = 2.5f
				if (scale < 1f && !mode.isVideo) {
					focusX = e?.x ?: focusX
					focusY = e?.y ?: focusY
					newScale = 1f
				} else if (scale < 2.5f) {
					focusX = e?.x ?: focusX
					focusY = e?.y ?: focusY
				} else if (mode.isVideo) {
					newScale = 0.9f
				} else {
					newScale = 1f
				}
				// Zooming in from below 1 in horizontal modes aligns the tapped page's left edge
				// with the view's left edge, instead of using the focus. For example, scale 0.8
				// with page left 800, going to 1, gives transX -1000.
				if (mode.isHorizontal && scale < 1f) {
					val desiredLeft: Float = -transX + (e?.x ?: 0f)
					val pageBounds = pages.firstOrNull {
						val left = it.bounds?.left ?: 0f
						desiredLeft <= (it.bounds?.right ?: 0f) && left <= desiredLeft
					}
					// Content that is still narrower than the view at the new scale is centered
					// instead.
					val transX = if (contentWidth * newScale < width) {
						// center horizontally
						max(((width - contentWidth * newScale) / 2).toInt(), 0)
					} else {
						-((pageBounds?.bounds?.left ?: 0f) * newScale / scale).toInt()
					}
					animateScale(scale, newScale, true, transX)
					return true
				}
				animateScale(scale, newScale, true, null)
			}
			return true
		}

		// A touch pauses playing video. It also stops a running fling or page step, unless the
		// touch lands on the scroll buttons.
		override fun onDown(e: MotionEvent): Boolean {
			if (isVideoState(VideoPlaybackState.PLAYING)) {
				setVideoState(VideoPlaybackState.PAUSED_ON_TOUCH)
			}
			wasFastFling = !scroller.isFinished && scroller.currVelocity >= 1000f
			if (!scrollButtonAnimator.isTouched(e, mode)) {
				scroller.forceFinished(true)
			}
			val now = SystemClock.elapsedRealtime()
			// Redraws now and again 150 ms later, at most once per 500 ms of downs.
			if (now - lastTouchTime > 500L) {
				lastTouchTime = now
				postInvalidateOnAnimation()
				postInvalidateDelayed(150L)
			}
			return true
		}

		// Ignored while a selector is active. At zoom 1 or less, a fling becomes a one-page step
		// against the velocity sign; for example, velocityX -3000 steps to the next page. Vertical
		// newsletters, and any zoom above 1, fling freely within the translation bounds.
		override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
			if (customSelector.isActive() || existingProductSelector.isActive()) return false
			lastScrollTime = 0L
			pendingLongPress = false
			scroller.forceFinished(true)
			videoScroller.cancelAnimation()
			if (scale <= 1f && (mode.isHorizontal || brochure?.isNewsletter != true)) {
				if (mode.isHorizontal) {
					scrollByAmount(-velocityX.sign.toInt())
				} else {
					scrollByAmount(0, -velocityY.sign.toInt())
				}
			} else {
				scroller.fling(transX, currTransY, velocityX.toInt(), velocityY.toInt(), minTransX, maxTransX, minTransY, maxTransY)
				postInvalidateOnAnimation()
			}
			// isFlinging is true only when the scroller's start and final positions differ. Only
			// then are playing video and the tag animations paused.
			isFlinging = scroller.startX != scroller.finalX || scroller.startY != scroller.finalY
			skipScrollAnimation = false
			if (isFlinging && isVideoState(VideoPlaybackState.PLAYING)) {
				setVideoState(VideoPlaybackState.PAUSED_SCROLLING)
			}
			if (isFlinging) {
				pageDecorator.primaryAnimation?.cancel()
				pageDecorator.secondaryAnimation?.cancel()
			}
			return true
		}

		// Called by the runnable that onTouchEvent posts, because the detector's own long press is
		// turned off. With a custom selector active, it only confirms the selection when the
		// finger is within 5 px of the last touch and the selector is previewing or moving.
		// Otherwise it hit-tests as a long press.
		override fun onLongPress(event: MotionEvent) {
			longPressed = true
			lastScrollTime = 0L
			if (customSelector.isActive()) {
				val selector = customSelector
				// Converts to content coordinates, the space in which the selector's last touch is
				// stored.
				val x = event.x + -transX
				val y = event.y + -currTransY
				if (abs(selector.lastTouchX - x) < 5f && abs(selector.lastTouchY - y) < 5f &&
					(selector.state == CustomItemSelector.State.PREVIEWING || selector.state == CustomItemSelector.State.MOVING)) {
					onSelectionClickListener?.invoke()
				}
				return
			}
			handleTapEvent(brochure, event, allowLongPressSelection = true)
		}

		// Ignored while a selector is active. dx and dy are the finger's travel since the last
		// event, so the translation moves opposite to them and is then clamped.
		override fun onScroll(e1: MotionEvent, e2: MotionEvent, dx: Float, dy: Float): Boolean {
			if (customSelector.isActive() || existingProductSelector.isActive()) return false
			lastScrollTime = 0L
			pendingLongPress = false
			val oldY = currTransY
			val oldX = transX
			transX = oldX - dx.toInt()
			currTransY -= dy.toInt()
			clampTranslations()
			// Once set, hasScrolled stays set until finger up.
			hasScrolled = hasScrolled || currTransY != oldY || transX != oldX
			if (isVideoState(VideoPlaybackState.PLAYING)) {
				setVideoState(VideoPlaybackState.PAUSED_SCROLLING)
			}
			postInvalidateOnAnimation()
			return true
		}

		// The tap after a fast-fling stop or a long press is swallowed, and only that path clears
		// wasFastFling.
		override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
			if (!wasFastFling && !longPressed) {
				handleTapEvent(brochure, e, allowOverlays = true)
				return true
			}
			wasFastFling = false
			return true
		}
	}
	/**
	 * Long presses come from onTouchEvent's own 250 ms timer, which also feeds the custom-selector
	 * checks, so the detector must not report a second one.
	 */
	private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, gestureListener).also {
		it.setIsLongpressEnabled(false)
	}
	private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
		override fun onScale(detector: ScaleGestureDetector): Boolean {
			// Multiplies the current scale by the pinch factor and clamps the result to 0.9..4.
			// For example, scale 3.5 and factor 1.2 give 4.
			val newScale = max(0.9f, min(detector.scaleFactor * scale, 4f))
			lastScrollTime = 0L
			if (!isScaling) {
				focusX = detector.focusX
				focusY = detector.focusY
				// While the content is vertically centered, the focus is shifted by that centering
				// offset: up when the focus lies above half the content height, down otherwise.
				if (verticalOffsetTop != 0) {
					focusY = if (detector.focusY < contentHeight.toFloat() / 2) focusY - verticalOffsetTop else focusY + verticalOffsetTop
				}
				if (isVideoState(VideoPlaybackState.PLAYING, VideoPlaybackState.PAUSED_SCROLLING)) {
					setVideoState(VideoPlaybackState.PAUSED_SCALING_GESTURE)
				}
				isScaling = true
			}
			// Pinch zoom is applied directly on every event, without animation.
			animateScale(scale, newScale, false)
			return true
		}
	})
	/**
	 * Height subtracted from the view height to get availableViewHeight. It is read from the first
	 * BrochureView attribute and rounded to pixels.
	 */
	private val actionBarHeight: Int

	/**
	 * The pending action registered here is what sets loadError. The typed array is recycled even
	 * when reading the dimension throws.
	 */
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		existingProductSelector.pendingActions.add { loadError = true }
		val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.BrochureView, 0, 0)
		actionBarHeight = try {
			attributes.getDimension(0, 0f).roundToInt()
		} finally {
			attributes.recycle()
		}
	}

	/**
	 * Draws the broken-image icon centered in rectF, which the caller gives in the same space as
	 * the canvas.
	 */
	fun drawLoadFailedBitmap(canvas: Canvas, rectF: RectF) {
		val centerX: Float = rectF.centerX()
		val bitmapWidth: Float = loadFailedBitmap.width.toFloat()
		val yPos: Float = rectF.centerY() - loadFailedBitmap.height / 2f
		canvas.drawBitmap(loadFailedBitmap, centerX - bitmapWidth / 2f, yPos, null)
	}

	/**
	 * Sizes every page in pixels at zoom 1, sums the content size, then lays out tiles. It returns
	 * without changes while the view has no width or no available height, which is why
	 * onSizeChanged calls it again.
	 */
	private fun setImageInfo(brochure: Brochure) {
		val brochurePages = brochure.pages
		val viewWidth = width
		val availableViewHeight: Int = availableViewHeight
		if (viewWidth == 0 || availableViewHeight == 0) {
			return
		}
		// Horizontal modes pin pages to the available height, except in a portrait view where a
		// page's ratio is wider than the view's. Those pages, and all vertical pages, are pinned
		// to the view width. For example, with 1080x1920 available (ratio 0.5625) in a horizontal
		// mode, a 0.5 page becomes 960x1920 and a 0.7 page becomes 1080x1543.
		val viewRatio: Float = viewWidth.toFloat() / availableViewHeight.toFloat()
		val portraitOrientation = viewRatio <= 1f
		contentWidth = 0
		contentHeight = 0
		pages.clear()
		for ((index, page) in brochurePages.withIndex()) {
			val bitmapWidth: Int
			val bitmapHeight: Int
			if (!mode.isVertical && (!portraitOrientation || !(page.imageRatio > viewRatio))) {
				// Bitmap gets pinned to the available height
				bitmapWidth = (page.imageRatio * availableViewHeight).roundToInt()
				bitmapHeight = availableViewHeight
			} else {
				// Bitmap gets pinned to the view width
				bitmapHeight = (viewWidth.toFloat() / page.imageRatio).roundToInt()
				bitmapWidth = viewWidth
			}
			val drawer = pageDecorator
			val tagCount = page.tags.size
			// Tags whose getRect returns null get no hotspot. Icons are 32 dp high, with the width
			// following the dot bitmap's ratio.
			val items = page.tags.mapNotNull { tag ->
				val rect = tag.getRect(bitmapWidth, bitmapHeight) ?: return@mapNotNull null
				val margin = 4 * drawer.density
				val iconRatio = drawer.pinkDotBitmap.width.toFloat() / drawer.pinkDotBitmap.height
				val iconHeight = 32 * drawer.density
				TagOverlay(tag, rect.left, rect.top, rect.width(), rect.height(), iconHeight * iconRatio, iconHeight, iconHeight / 2, margin, null, null, null, tagCount, 0xE00)
			}
			val badgeDrawer = shoppingBadgeDrawer
			val shoppingItems = ArrayList<ShoppingBadge>()
			// Badges exist only for shopping-list tags that have an item and a rectangle. Notes
			// are ellipsized to 70% of the page width, for example 756 px on a 1080 px page.
			for (tag in page.tags.filter { it.isInShoppingList }) {
				val shoppingItem = tag.shoppingItem ?: continue
				val clippingRect = tag.getRect(bitmapWidth, bitmapHeight) ?: continue
				val quantityText = badgeDrawer.context.getString(R.string.item_quantity_format, tag.shoppingListQuantity)
				val quantityWidth = badgeDrawer.quantityPaint.measureText(quantityText)
				val note = tag.note
				val noteText: String?
				val noteWidth: Float
				if (!note.isNullOrEmpty()) {
					noteText = TextUtils.ellipsize(note, badgeDrawer.notePaint, bitmapWidth * 0.7f, TextUtils.TruncateAt.END).toString()
					noteWidth = badgeDrawer.notePaint.measureText(noteText)
				} else {
					noteWidth = 0f
					noteText = null
				}
				shoppingItems.add(ShoppingBadge(tag, shoppingItem, clippingRect.left, clippingRect.top, clippingRect.width(), clippingRect.height(),
					quantityText, quantityWidth, noteText, noteWidth, null, null, 0f, 0f, null, 0f, 0f, 0x1FC00))
			}
			pages.add(PageInfo(index, page, bitmapWidth, bitmapHeight, items, shoppingItems, null, false, null, 0))
			// For example, three vertical pages of 1500 px with a 55 px gap give 4500 + 110, plus
			// the top padding and, in video modes, the controls height.
			if (mode.isVertical) {
				contentHeight += bitmapHeight
				if (index == 0) {
					contentWidth = bitmapWidth
				}
			} else {
				if (index == 0) {
					contentHeight = bitmapHeight
				}
				contentWidth += bitmapWidth
			}
		}
		if (mode.isVertical) {
			contentHeight += (brochurePages.size - 1) * pageGap
			contentHeight += topPadding + (if (mode.isVideo) videoControlsHeight else 0)
		}
		// setImageInfo only fixes unscaled sizes. layoutTiles turns them into the scaled bounds
		// that hit tests and translations use.
		layoutTiles()
	}

	/**
	 * Starts centered on each axis that has a centering offset. An axis without one scrolls to the
	 * start percentage inside the start page; for example, page bounds left 2000 and width 1000 at
	 * 0.5 give transX -2500, before clamping.
	 */
	private fun setStartTranslations(brochure: Brochure) {
		transX = horizontalCenterOffset
		currTransY = verticalOffsetTop
		pages.getOrNull(brochure.startPageIndex)?.bounds?.let { rectF ->
			if (transX == 0) {
				val x: Float = -(rectF.width() * brochure.startPercentageX + rectF.left)
				transX = when {
					// A NaN position, such as one from a page of zero size, falls back to the max
					// translation.
					x.isNaN() -> maxTransX
					else -> x.roundToInt()
				}
			}
			// Vertical start offsets apply only when there is a percentage or the start page is
			// not the first.
			if (currTransY == 0 && (brochure.startPercentageY > 0 || brochure.startPageIndex > 0)) {
				val y: Float = -(rectF.height() * brochure.startPercentageY + rectF.top)
				currTransY = when {
					y.isNaN() -> maxTransY
					else -> y.roundToInt()
				}
			}
			clampTranslations()
		}
	}

	/**
	 * Hit-tests the touch, in content coordinates, against the visible tiles. It then picks one
	 * outcome in this order: a tap inside the custom selection, a shopping badge, a product
	 * hotspot, the scroll buttons, or starting a custom selection. Taps run with allowOverlays and
	 * long presses with allowLongPressSelection; nothing happens while drawing is disallowed.
	 */
	fun handleTapEvent(brochure: Brochure?,
					   event: MotionEvent,
					   allowOverlays: Boolean = false,
					   allowLongPressSelection: Boolean = false) {
		if (allowDrawing) {
			val x: Float = event.x + -transX
			val y: Float = event.y + -currTransY
			val scrolledButtonClicked: Boolean = scrollButtonAnimator.isTouched(event, mode)
			val pageRef = Ref.ObjectRef<BrochurePage>()
			val hotspotRef = Ref.ObjectRef<TagOverlay>()
			val badgeRef = Ref.ObjectRef<ShoppingBadge>()
			val bitmapRef = Ref.ObjectRef<Bitmap>()
			val instantClick = Ref.BooleanRef()
			// HitTestAction fills these refs with whatever lies under the point on the visible
			// pages.
			forEachVisibleTile(HitTestAction(this, x, y, hotspotRef, bitmapRef, pageRef, instantClick, badgeRef))
			val sinceLastSelection: Long = System.currentTimeMillis() - lastScrollTime
			val selector: CustomItemSelector = customSelector
			if (selector.state != CustomItemSelector.State.NONE && selector.selectionRect.contains(x, y)) {
				onSelectionClickListener?.invoke()
			} else {
				val badge = badgeRef.element
				// Only taps open the quantity slider. A long press over a badge falls through to
				// the hotspot checks.
				if (badge != null && allowOverlays) {
					// These early returns skip the final reset of lastScrollTime.
					val badgeRect = badge.quantityBackgroundRect ?: return
					val tag = badge.tag ?: return
					if (overlaysEnabled) {
						showQuantitySlider(tag, badgeRect, badgeRef.element?.destRect)
						tagTitleBanner.show(badgeRef.element?.tag?.title, width)
						postInvalidateOnAnimation()
					}
				} else {
					val page = pageRef.element
					val hotspot = hotspotRef.element
					val bitmap = bitmapRef.element
					if (brochure != null && page != null && hotspot != null && bitmap != null) {
						val tag = hotspot.tag
						val tagId = tag.id
						val rect = toScreen(hotspot.bounds)
						// Tapping the product that existingProductSelector already highlights
						// confirms the selection instead of opening anything.
						if (existingProductSelector.isActive() && (existingProductSelector.selectedOverlay?.tag?.id ?: -1L) == tagId) {
							onSelectionClickListener?.invoke()
						} else if (loadError && !instantClick.element) {
							showOverlay(tag, hotspot, bitmap)
						} else if (!allowLongPressSelection && !instantClick.element || !overlaysEnabled) {
							if (allowOverlays) {
								startTouchRipple(event.x - transX, event.y - currTransY)
								onOverlayClickListener?.invoke(brochure, page, tag, bitmap, rect, false)
							}
						} else {
							showOverlay(tag, hotspot, bitmap)
							val longPressAction = OverlayClickAction(tag, this, brochure, page, bitmap, rect)
							if (instantClick.element) {
								longPressAction.invoke()
							} else {
								startLongPressHighlight(event.x - transX, event.y - currTransY, longPressAction)
							}
						}
					} else if (scrolledButtonClicked) {
						scrollButtonAnimator.onClick(this, event, 1)
					} else if (sinceLastSelection >= 5000L && !allowLongPressSelection) {
						if (hotspotRef.element?.tag == null && allowOverlays && !selectionSuppressed && overlaysEnabled) {
							val tappedPage = pages.firstOrNull { it.bounds?.contains(x, y) == true } ?: return
							customSelector.startSelection(x, y, tappedPage, false)
						} else {
							selectionSuppressed = false
						}
					} else {
						val tappedPage = pages.firstOrNull { it.bounds?.contains(x, y) == true } ?: return
						lastScrollTime = 0L
						if (overlaysEnabled) {
							customSelector.startSelection(x, y, tappedPage, true)
						}
					}
				}
			}
			lastScrollTime = 0L
		}
	}

	/**
	 * Builds the quantity slider in screen coordinates. It is a full-width bar placed above the
	 * badge when it fits below the top of the view, otherwise below it, with items 1 to 99 side by
	 * side and scrolled to show the current quantity. It then fades the slider in and reports its
	 * position.
	 */
	private fun showQuantitySlider(tag: BrochureTag, badgeRect: RectF, tagBounds: RectF?) {
		val slider = quantitySliderDrawer
		val tagTop = badgeRect.top
		val tagBottom = badgeRect.bottom
		val quantity = tag.shoppingListQuantity
		val viewWidth = width
		val translationY = currTransY.toFloat()
		slider.tag = tag
		slider.quantity = quantity
		val bottomOnScreen = tagBottom + translationY
		val sliderRect = slider.sliderRect
		sliderRect.left = 0f
		val sliderRight = viewWidth.toFloat()
		sliderRect.right = sliderRight
		val margin = slider.margin
		val aboveBottom = tagTop + translationY - margin
		val sliderHeight = slider.sliderHeight
		val aboveTop = aboveBottom - sliderHeight
		// Prefer placing the slider above the badge, otherwise below it
		if (aboveTop > 0f) {
			sliderRect.bottom = aboveBottom
			sliderRect.top = aboveTop
			slider.isAbove = true
		} else {
			sliderRect.top = bottomOnScreen + margin
			sliderRect.bottom = sliderRect.top + sliderHeight
			slider.isAbove = false
		}
		val iconRect = slider.iconRect
		iconRect.left = slider.spacing + 0f
		iconRect.top = (sliderRect.height() - slider.icon.height) / 2 + sliderRect.top
		iconRect.right = iconRect.left + slider.icon.width
		iconRect.bottom = iconRect.top + slider.icon.height
		slider.items.clear()
		var itemLeft = slider.iconRect.right + slider.spacing + slider.itemGap
		var selectedItem: QuantitySliderDrawer.TagItem? = null
		// Each item is itemWidth wide, with itemGap between items. After the loop, itemLeft lies
		// one gap past the last item.
		for (value in 1..99) {
			val text = slider.context.getString(R.string.item_quantity_format, value)
			val selected = value == quantity
			val textBounds = Rect()
			slider.textPaint.getTextBounds(text, 0, text.length, textBounds)
			val textBottom = slider.sliderRect.top + textBounds.height()
			val textY = (slider.sliderRect.height() - textBounds.height()) / 2 + textBottom
			val paint = if (selected) slider.selectedTextPaint else slider.textPaint
			val item = QuantitySliderDrawer.TagItem(value, text, itemLeft, itemLeft + slider.itemWidth, selected, textY, textBounds, paint)
			slider.items.add(item)
			if (selected) {
				selectedItem = item
			}
			itemLeft += slider.itemWidth + slider.itemGap
		}
		slider.scroller.forceFinished(true)
		// Negative scroll limit that brings the last item to the bar's right edge. For example,
		// items ending at 5000 in a bar 1080 wide give -3920.
		slider.minScrollX = (itemLeft - slider.sliderRect.width()).roundToInt() * -1
		var targetScroll = 0
		// Scrolls only when the selected item would not end inside the bar. In that case its
		// center goes to the bar's center, limited by minScrollX; for example, center 1500 in a
		// 1080 bar gives -960.
		if (selectedItem != null && !(slider.itemGap / 2 + selectedItem.right < slider.sliderRect.width())) {
			val itemCenter = (selectedItem.right - selectedItem.left) / 2 + selectedItem.left
			targetScroll = (slider.sliderRect.width() / 2 + -itemCenter).roundToInt()
		}
		slider.scrollX = if (targetScroll < slider.minScrollX) slider.minScrollX else targetScroll
		val scheduled = QuantitySliderDrawer.OverlayState.ENTER_ANIMATION_SCHEDULED
		slider.alphaAnimator?.cancel()
		// A hidden slider is scheduled and fades in over 100 ms. A slider in any other state jumps
		// straight to alpha 230.
		if (slider.state == QuantitySliderDrawer.OverlayState.GONE) {
			slider.state = scheduled
		}
		val alphaAnimator = ValueAnimator.ofInt(0, 230)
		alphaAnimator.duration = if (slider.state != scheduled) 0L else 100L
		alphaAnimator.addUpdateListener(SliderAlphaUpdateListener(slider))
		alphaAnimator.addListener(QuantitySliderAnimatorListener(slider))
		alphaAnimator.start()
		slider.alphaAnimator = alphaAnimator
		val positionRatio: Float
		// Ratio of a panel's top to the parent height. With the slider above the badge, the panel
		// goes below the tag when a panel of slider height fits within bottomTolerance, and above
		// the slider otherwise. With the slider below the badge, the panel goes right under the
		// slider. For example, top 600 in an 1800 high parent gives 0.333; no tag bounds gives 0.
		if (tagBounds == null) {
			positionRatio = 0f
		} else {
			val targetRect = RectF()
			val parentHeight = slider.parentView.height
			val boundsBottom = tagBounds.bottom
			val bottomY = translationY + boundsBottom
			targetRect.right = sliderRight
			targetRect.left = 0f
			val availableHeight: Float
			val targetTop: Float
			if (slider.isAbove) {
				availableHeight = parentHeight.toFloat()
				val height = slider.sliderHeight
				val tolerance = slider.bottomTolerance
				if (availableHeight - tagBounds.top - height + tolerance > 0f && availableHeight - boundsBottom - height + tolerance > 0f) {
					targetTop = bottomY + slider.panelMargin
					targetRect.top = targetTop
					targetRect.bottom = height + targetTop
				} else {
					targetTop = slider.sliderRect.top - slider.panelMargin
					targetRect.bottom = targetTop
					targetRect.top = targetTop - height
				}
			} else {
				targetTop = slider.margin + slider.sliderRect.bottom
				targetRect.top = targetTop
				targetRect.bottom = slider.sliderHeight + targetTop
				availableHeight = parentHeight.toFloat()
			}
			positionRatio = targetTop / availableHeight
		}
		slider.positionListener.onPositionChanged(positionRatio, slider.sliderRect.height())
		// Items and icon are placed against the full-width bar first. Only afterwards does
		// sliderRect shrink to the scroll area right of the icon and divider, with iconArea
		// covering the strip to its left.
		val bounds = slider.sliderRect
		bounds.left = slider.iconRect.right + slider.spacing
		val iconArea = slider.iconArea
		iconArea.left = 0f
		iconArea.top = bounds.top
		iconArea.bottom = bounds.bottom
		iconArea.right = bounds.left
	}

	/**
	 * Starts the tap ripple at a content-space point, drawn inside the translated canvas. The
	 * radius grows from start to end while alpha goes from 100 to 150 over 200 ms, replacing any
	 * running ripple.
	 */
	private fun startTouchRipple(posX: Float, posY: Float) {
		val ripple = touchRippleAnimator
		ripple.centerX = posX
		ripple.centerY = posY
		ripple.animator?.cancel()
		val rippleAnimator = ValueAnimator()
		rippleAnimator.setValues(PropertyValuesHolder.ofFloat("radius", ripple.startRadius, ripple.endRadius),
			PropertyValuesHolder.ofInt("alpha", 100, 150))
		rippleAnimator.duration = 200L
		rippleAnimator.addListener(RippleStartListener(ripple))
		rippleAnimator.addUpdateListener(InvalidatingAnimatorListener(ripple, this))
		rippleAnimator.addListener(RippleEndListener(ripple, this))
		rippleAnimator.start()
		ripple.animator = rippleAnimator
	}

	/**
	 * Draws a square of highlight.size centered on the content-space point, with the arc swept
	 * from 0 to 360 degrees over 666 ms after a 250 ms delay. onEnd goes to the completion
	 * listener, and finger up hides and cancels the highlight.
	 */
	private fun startLongPressHighlight(posX: Float, posY: Float, onEnd: OverlayClickAction) {
		val highlight = longPressHighlight
		val rect = highlight.rect
		val halfSize = (highlight.size / 2).toFloat()
		rect.left = posX - halfSize
		rect.right = posX + halfSize
		rect.top = posY - halfSize
		rect.bottom = halfSize + posY
		val highlightAnimator = ValueAnimator.ofFloat(0f, 360f)
		highlightAnimator.duration = 666L
		highlightAnimator.addUpdateListener(InvalidatingAnimatorListener(highlight, this))
		highlightAnimator.addListener(LongPressResetListener(highlight))
		highlightAnimator.addListener(LongPressClickListener(highlightAnimator, highlight, onEnd))
		highlightAnimator.startDelay = 250L
		highlightAnimator.start()
		highlight.animator = highlightAnimator
	}

	/**
	 * Steps by pages: a byX or byY of +1 or -1 moves to the next or previous page edge.
	 * Horizontally the page aligns to that edge; vertically it is centered when shorter than the
	 * view. Does nothing without pages or when already at the target.
	 */
	fun scrollByAmount(byX: Int = 0, byY: Int = 0) {
		if (pages.isNotEmpty()) {
			// A step taken during a running scroll counts from where that scroll would end. The
			// no-op pass refreshes the visible range for that position.
			if (!scroller.isFinished) {
				transX = scroller.finalX
				currTransY = scroller.finalY
				forEachVisibleTile { _, _ -> }
				scroller.forceFinished(true)
			}
			val dX1: Int = computeScrollDelta(
					byX, width, transX, minTransX, maxTransX, false,
					{ it.width() },
					{ if (byX > 0) it.right else it.left })
			val dY1: Int = computeScrollDelta(
					byY, availableViewHeight, currTransY, minTransY, maxTransY, true,
					{ it.height() },
					{ if (byY > 0) it.bottom else it.top })
			if (dX1 != 0 || dY1 != 0) {
				isFlinging = true
				skipScrollAnimation = false
				pageDecorator.primaryAnimation?.cancel()
				pageDecorator.secondaryAnimation?.cancel()
				// The step takes 1000 ms.
				scroller.startScroll(transX, currTransY, dX1, dY1, 1000)
				postDelayed(SyncLayoutRunnable(this), 700L)
				postInvalidateOnAnimation()
			}
		}
	}

	/**
	 * Snaps zoom to 1 without animation, around the current focus, keeping translations within
	 * bounds.
	 */
	fun resetZoom() {
		animateScale(scale, 1f, false, null)
	}

	/**
	 * Starts a selection at the view's center, in content coordinates, on whichever visible page
	 * contains it. A center that falls in a gap or below the pages starts no selection.
	 */
	fun expandVisibleSelection() {
		val centerX = width / 2f + -transX
		val centerY = height / 2f + -currTransY
		for (i in firstVisiblePage..lastVisiblePage) {
			val page = pages.getOrNull(i)
			if (page != null && page.bounds?.contains(centerX, centerY) == true) {
				customSelector.startSelection(centerX, centerY, page, false)
				return
			}
		}
	}

	/**
	 * Animates currTransY linearly from its current value to minTransY at the chosen speed; for
	 * example, 6000 px remaining at 300 px per second takes 20 s. Each step clamps and redraws,
	 * and the observer on currTransY reports progress. If already at the end, the state becomes
	 * STOPPED.
	 */
	fun updateVideoScroll() {
		if (!mode.isVideo) return
		val scroller = videoScroller
		val start = -currTransY
		val range = IntRange(start, -minTransY)
		val onUpdate: (Int) -> Unit = { value ->
			currTransY = -value
			clampTranslations()
			postInvalidateOnAnimation()
		}
		if (range.last > start) {
			scroller.scrollAnimator?.cancel()
			val scrollAnimator = ValueAnimator.ofInt(start, range.last)
			val duration = 1000.0 * (range.last - start) / scroller.speed.distancePerSecond
			scrollAnimator.duration = duration.roundToLong()
			scrollAnimator.interpolator = LinearInterpolator()
			scrollAnimator.addUpdateListener { onUpdate(it.animatedValue as Int) }
			scrollAnimator.addListener(PlaybackEndListener(scroller))
			scrollAnimator.addListener(PlaybackStartListener(scroller))
			scrollAnimator.start()
			scroller.scrollAnimator = scrollAnimator
		} else {
			scroller.state = VideoPlaybackState.STOPPED
		}
	}

	/**
	 * Both axes use computeTargetTransX; the vertical one uses focusY, contentHeight and the
	 * available height, and targetTransX overrides only the horizontal result. Animated zooms
	 * pause playing or scroll-paused video, run with a decelerating curve, and lay out tiles on
	 * each frame; other zooms apply at once.
	 */
	fun animateScale(fromScale: Float, toScale: Float, animate: Boolean, targetTransX: Int? = null) {
		scroller.forceFinished(true)
		if (animate && isVideoState(VideoPlaybackState.PLAYING, VideoPlaybackState.PAUSED_SCROLLING)) {
			setVideoState(VideoPlaybackState.PAUSED_ZOOM_ANIMATION, false)
		}
		val newTransX = targetTransX ?: computeTargetTransX(transX, fromScale, toScale, focusX, contentWidth, width)
		val newTransY = computeTargetTransX(currTransY, fromScale, toScale, focusY, contentHeight, availableViewHeight)
		if (animate) {
			animator?.cancel()
			val scaleAnimator = ValueAnimator()
			scaleAnimator.setValues(PropertyValuesHolder.ofFloat("scale", fromScale, toScale),
				PropertyValuesHolder.ofInt("transX", transX, newTransX),
				PropertyValuesHolder.ofInt("transY", currTransY, newTransY))
			scaleAnimator.interpolator = DecelerateInterpolator()
			scaleAnimator.addUpdateListener { animation ->
				scale = animation.getAnimatedValue("scale") as Float
				transX = animation.getAnimatedValue("transX") as Int
				currTransY = animation.getAnimatedValue("transY") as Int
				layoutTiles()
				postInvalidateOnAnimation()
			}
			scaleAnimator.start()
			animator = scaleAnimator
		} else {
			scale = toScale
			transX = newTransX
			currTransY = newTransY
			layoutTiles()
			postInvalidateOnAnimation()
		}
	}

	/**
	 * Returns null unless a brochure is open, a page is selected and has bounds, and that page's
	 * medium image is cached. The crop is passed in content coordinates and again in screen
	 * coordinates.
	 */
	fun getCustomSelectionInfo(): BrochureOverlayData? {
		val brochure = brochure ?: return null
		val brochurePage = customSelector.selectedPage ?: return null
		val bounds = brochurePage.bounds ?: return null
		val bitmap = imageCache?.getBitmap(brochurePage.index, ImageResolution.MEDIUM)?.first ?: return null
		val crop = customSelector.selectionRect
		return BrochureOverlayData(brochure, brochurePage.index, bounds, bitmap, crop, toScreen(crop), customSelector.state)
	}

	/**
	 * Returns the translation change that brings a page edge to the viewport edge: for direction >
	 * 0, the far edge of the last visible page; for direction < 0, the near edge of the first. For
	 * direction > 0, the target is the viewport size minus the page's far edge; for example,
	 * viewport 1080, translation -1000 and page right 3000 give -920. If that edge is already
	 * aligned, the next page is used. The result is clamped into the min and max translation.
	 */
	fun computeScrollDelta(direction: Int, viewportSize: Int, translation: Int, minTranslation: Int, maxTranslation: Int,
						   centerPage: Boolean, pageSize: (RectF) -> Float, pageEdge: (RectF) -> Float): Int {
		if (direction == 0) {
			return 0
		}
		var bounds: RectF
		var delta: Int
		if (direction > 0) {
			var offset = direction - 1
			if (lastVisiblePage + offset > pages.lastIndex) {
				offset = pages.lastIndex - lastVisiblePage
			}
			bounds = pages[lastVisiblePage + offset].bounds ?: return 0
			val edge = pageEdge(bounds)
			val remaining = viewportSize - translation
			delta = remaining - edge.toInt()
			if (delta == 0 && lastVisiblePage < pages.lastIndex) {
				bounds = pages[lastVisiblePage + offset + 1].bounds ?: return 0
				delta = remaining - pageEdge(bounds).toInt()
			}
		} else {
			val offset = if (direction - 1 + firstVisiblePage >= 0) direction + 1 else 0
			bounds = pages[firstVisiblePage + offset].bounds ?: return 0
			val edge = pageEdge(bounds)
			val start = -translation
			delta = start - edge.toInt()
			if (delta == 0 && firstVisiblePage > 0) {
				bounds = pages[firstVisiblePage + offset - 1].bounds ?: return 0
				delta = start - pageEdge(bounds).toInt()
			}
		}
		// With centerPage, a page shorter than the viewport ends centered: half the leftover space
		// is added or taken off depending on direction. A taller page keeps its edge alignment.
		if (centerPage) {
			val size = pageSize(bounds)
			val factor = direction.sign * -1
			val centerOffset = ((viewportSize - size) / 2).roundToInt()
			delta += factor * (if (centerOffset >= 0) centerOffset else 0)
		}
		var target = translation + delta
		if (target > maxTranslation) {
			target = maxTranslation
		}
		return (if (target < minTranslation) minTranslation else target) - translation
	}

	/**
	 * Only catalog products, not custom tags or shopping-list ones, get the highlight. It animates
	 * from its current rectangle to the hotspot, together with the title banner and the
	 * medium-press callback in screen coordinates.
	 */
	fun showOverlay(tag: BrochureTag, hotspot: TagOverlay, bitmap: Bitmap) {
		if (!tag.isCustom && !tag.isInShoppingList) {
			val selector = existingProductSelector
			selector.selectedOverlay = hotspot
			val bounds = hotspot.bounds
			selector.rect = bounds
			selector.animateTo(selector.currentRect, bounds)
			tagTitleBanner.show(tag.title, width)
			onOverlayMediumPressListener?.invoke(hotspot, bitmap, toScreen(hotspot.bounds))
			postInvalidateOnAnimation()
		}
	}

	/**
	 * Per frame, this advances the scroller, draws content through a translated canvas, draws the
	 * screen-fixed overlays, then trims the cache and queues loads. Tiles are already scaled by
	 * layoutTiles, so the canvas is only translated.
	 */
	override fun onDraw(canvas: Canvas) {
		val hiRes = ImageResolution.HI_RES
		val medium = ImageResolution.MEDIUM
		super.onDraw(canvas)
		// Canvas limits are recorded once and become the loader's size limits.
		if (maxBitmapWidth <= 0 || maxBitmapHeight <= 0) {
			maxBitmapWidth = canvas.maximumBitmapWidth
			maxBitmapHeight = canvas.maximumBitmapHeight
		}
		// Without pages nothing else runs, including loading.
		if (pages.isEmpty()) {
			return
		}
		val scrolling = scroller.computeScrollOffset()
		if (scrolling) {
			currTransY = scroller.currY
			transX = scroller.currX
		} else if (isFlinging) {
			if (isVideoState(VideoPlaybackState.PAUSED_SCROLLING)) {
				setVideoState(VideoPlaybackState.PLAYING, false)
			}
			isFlinging = false
			skipScrollAnimation = false
			postInvalidateOnAnimation()
		}
		if (allowDrawing) {
			canvas.save()
			canvas.translate(transX.toFloat(), currTransY.toFloat())
			forEachVisibleTile(DrawPagesAction(this, canvas, canvas))
			val highlight = longPressHighlight
			if (!highlight.hidden) {
				canvas.drawArc(highlight.rect, 0f, highlight.sweepAngle, true, highlight.paint)
			}
			val ripple = touchRippleAnimator
			if (ripple.visible) {
				val radius = ripple.radius
				if (radius <= ripple.endRadius) {
					canvas.drawCircle(ripple.centerX, ripple.centerY, radius, ripple.paint)
				}
			}
			customSelector.draw(canvas)
			existingProductSelector.draw(canvas)
			canvas.restore()
			val buttonAnimator = scrollButtonAnimator
			if (buttonAnimator.visible && mode.isHorizontal) {
				canvas.drawRect(buttonAnimator.rect, buttonAnimator.paint)
			}
			val banner = tagTitleBanner
			if (!banner.hidden) {
				canvas.drawRect(banner.bounds, banner.paint)
				canvas.drawText(banner.text ?: "", banner.textX, banner.textY, banner.textPaint)
			}
			val slider = quantitySliderDrawer
			if (slider.state == QuantitySliderDrawer.OverlayState.VISIBLE) {
				val sliderScrolling = slider.scroller.computeScrollOffset()
				if (sliderScrolling) {
					slider.scrollX = slider.scroller.currX
				}
				canvas.drawRect(slider.sliderRect, slider.backgroundPaint)
				canvas.save()
				canvas.translate(slider.scrollX.toFloat(), 0f)
				for (item in slider.items) {
					val rect = slider.sliderRect
					canvas.drawRoundRect(item.left, rect.top + slider.itemInset, item.right, rect.bottom - slider.itemInset,
						slider.cornerRadius, slider.cornerRadius, slider.itemPaint)
					canvas.drawRoundRect(item.left, rect.top + slider.itemInset, item.right, rect.bottom - slider.itemInset,
						slider.cornerRadius, slider.cornerRadius, slider.itemBorderPaint)
					canvas.drawText(item.text, (item.left + item.right - item.textBounds.width()) / 2, item.textY, item.paint)
				}
				canvas.restore()
				canvas.drawRect(slider.iconArea, slider.itemPaint)
				canvas.drawBitmap(slider.icon, null, slider.iconRect, slider.iconPaint)
				val dividerX = slider.iconRect.right + slider.spacing
				canvas.drawLine(dividerX, slider.sliderRect.top, dividerX, slider.sliderRect.bottom, slider.dividerPaint)
				if (sliderScrolling) {
					slider.parentView.postInvalidateOnAnimation()
				}
			}
		} else {
			// With drawing disallowed, the visible range is still kept up to date for loading.
			forEachVisibleTile { _, _ -> }
		}
		val cache = imageCache
		if (cache != null) {
			val first = firstVisiblePage
			val last = lastVisiblePage
			// Zoom 1.2 and above needs hi-res bitmaps for the visible pages; below that, medium
			// ones.
			val resolution = if (scale >= 1.2f) hiRes else medium
			// Evict cached bitmaps, starting with the pages farthest from the visible range
			if (cache.currentSize >= cache.maxSize && cache.pages.isNotEmpty()) {
				var index = cache.pages.lastIndex
				var lowIndex = 0
				while (cache.currentSize >= cache.maxSize) {
					val next: Int
					if (first - lowIndex > index - last) {
						next = index
						index = lowIndex
						lowIndex++
					} else {
						next = index - 1
					}
					if (index in first..last) {
						if (cache.contains(index, resolution)) {
							if (resolution == hiRes) {
								cache.remove(index, medium, false)
								break
							}
							cache.remove(index, hiRes, false)
						}
						break
					}
					cache.remove(index, hiRes, false)
					cache.remove(index, medium, false)
					index = next
				}
			}
		}
		val loader = pageLoader
		if (loader != null) {
			var first = firstVisiblePage
			var last = lastVisiblePage
			val delta = pageDelta
			val maxWidth = maxBitmapWidth
			val maxHeight = maxBitmapHeight
			// In the first round after opening, it loads thumbnails for the visible pages and the
			// next 14, a preview of page 0, medium images for the visible pages plus one, then
			// thumbnails for the rest. For example, visible 0..1 loads thumbs 0..1 and 2..15,
			// medium 0..2, then thumbs from 16.
			if (!loader.initialized) {
				val thumb = ImageResolution.THUMB
				loader.loadRange(IntRange(first, last), thumb, maxWidth, maxHeight)
				val afterLast = last + 1
				val prefetchEnd = last + 15
				val size = loader.pages.size
				loader.loadRange(afterLast until (if (prefetchEnd <= size) prefetchEnd else size), thumb, maxWidth, maxHeight)
				loader.load(0, ImageResolution.PREVIEW, loader.pages[0], maxWidth, maxHeight)
				loader.loadRange(IntRange(first, min(afterLast, loader.pages.lastIndex)), medium, maxWidth, maxHeight)
				loader.loadRange(prefetchEnd until loader.pages.size, thumb, maxWidth, maxHeight)
				loader.initialized = true
			}
			// When the range moves forward and the cache has room, medium images are queued for
			// the two pages after the range, capped at the last page. For example, a range ending
			// at 6 queues pages 7 and 8.
			if (delta != 0) {
				val loaderCache = loader.cache
				if (!(loaderCache.currentSize >= loaderCache.maxSize)) {
					val range: IntRange
					if (delta > 0) {
						val start = last + 1
						last += 3
						val size = loader.pages.size
						range = start until (if (last > size) size else last)
					} else {
						val start = first - 1
						first -= 3
						range = (if (start < 0) 0 else start) until (if (first >= 0) first else 0)
					}
					loader.loadRange(range, medium, maxWidth, maxHeight)
				}
			}
		}
		// Keeps frames coming until the scroller finishes.
		if (scrolling) {
			postInvalidateOnAnimation()
		}
	}

	/**
	 * Order matters here. The quantity slider sees every event first and can consume it; then,
	 * unless the slider is hiding, selector state and the long-press timer are updated before both
	 * gesture detectors run.
	 */
	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		val previewing = CustomItemSelector.State.PREVIEWING
		val none = CustomItemSelector.State.NONE
		val hiding = QuantitySliderDrawer.OverlayState.HIDING
		var handled = true
		if (!allowTouch) {
			return true
		}
		if (overlaysEnabled) {
			val slider = quantitySliderDrawer
			slider.gestureDetector.onTouchEvent(event)
			val action = event?.action
			// Finishing a gesture while the slider is hiding completes the hiding.
			if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) && slider.state == hiding) {
				slider.state = QuantitySliderDrawer.OverlayState.GONE
				slider.parentView.postInvalidateOnAnimation()
			}
			if (slider.consumesTouch()) {
				return handled
			}
		}
		// dismiss is called only when neither selector is active, and if it returns true the event
		// goes no further.
		if (quantitySliderDrawer.state != hiding && (customSelector.isActive() || existingProductSelector.isActive() || !quantitySliderDrawer.dismiss(true))) {
			val x = (event?.x ?: 0f) - transX
			val y = (event?.y ?: 0f) - currTransY
			val action = event?.action
			// A down picks the selector's next state from where it lands. The hit area is the
			// selection grown by handleSize on each side, and corners win over edges. A press
			// inside moves the selection only when previewing; a growing selection just stops its
			// animation and becomes previewing; a press elsewhere clears it. For example, with
			// handleSize 40 and a selection at left 100, top 100, a down at 110, 120 drags the
			// top-left corner.
			if (action == MotionEvent.ACTION_DOWN) {
				loadError = false
				if (overlaysEnabled) {
					val selector = customSelector
					selector.lastTouchX = x
					selector.lastTouchY = y
					if (selector.state != none) {
						val touchArea = selector.touchArea
						val selection = selector.selectionRect
						val handleSize = selector.handleSize
						touchArea.left = selection.left - handleSize
						touchArea.right = selection.right + handleSize
						touchArea.top = selection.top - handleSize
						touchArea.bottom = selection.bottom + handleSize
						val inside = touchArea.contains(x, y)
						val nearLeft = inside && x < selector.selectionRect.left + selector.handleSize
						val nearRight = inside && x > selector.selectionRect.right - selector.handleSize
						val nearTop = inside && y < selector.selectionRect.top + selector.handleSize
						val nearBottom = inside && y > selector.selectionRect.bottom - selector.handleSize
						var newState = previewing
						if (nearLeft && nearTop) {
							newState = CustomItemSelector.State.DRAGGING_LEFT_TOP
						} else if (nearLeft && nearBottom) {
							newState = CustomItemSelector.State.DRAGGING_LEFT_BOTTOM
						} else if (nearRight && nearTop) {
							newState = CustomItemSelector.State.DRAGGING_RIGHT_TOP
						} else if (nearRight && nearBottom) {
							newState = CustomItemSelector.State.DRAGGING_RIGHT_BOTTOM
						} else if (nearLeft) {
							newState = CustomItemSelector.State.DRAGGING_LEFT
						} else if (nearRight) {
							newState = CustomItemSelector.State.DRAGGING_RIGHT
						} else if (nearTop) {
							newState = CustomItemSelector.State.DRAGGING_TOP
						} else if (nearBottom) {
							newState = CustomItemSelector.State.DRAGGING_BOTTOM
						} else if (selector.state == previewing && selector.selectionRect.contains(x, y)) {
							newState = CustomItemSelector.State.MOVING
						} else if (selector.state == CustomItemSelector.State.GROWING) {
							selector.resizeAnimator?.cancel()
						} else {
							selector.clear()
							newState = none
						}
						selector.state = newState
					}
					val productSelector = existingProductSelector
					if (productSelector.selectedOverlay != null && !productSelector.rect.contains(x, y)) {
						productSelector.hide()
						productSelector.selectedOverlay = null
					}
				}
				pendingLongPress = true
				longPressed = false
				// A copy is needed because the framework reuses the event after dispatch. The
				// posted check turns it into a long press after 250 ms.
				val ev = MotionEvent.obtain(event)
				postDelayed({
					if (pendingLongPress) {
						longPressed = true
						gestureListener.onLongPress(ev)
						ev.recycle()
					}
					pendingLongPress = false
				}, 250L)
			} else if (action == MotionEvent.ACTION_MOVE) {
				val selector = customSelector
				val dx = x - selector.lastTouchX
				val dy = y - selector.lastTouchY
				selector.lastTouchX = x
				selector.lastTouchY = y
				// 3 moves the whole selection, 4 to 11 drag its edges and corners
				when (selector.state.ordinal) {
					// The selection's center moves by the finger delta but is clamped so the whole
					// selection stays inside the page bounds.
					3 -> {
						val halfWidth = selector.selectionRect.width() / 2
						val halfHeight = selector.selectionRect.height() / 2
						selector.moveTo(
							(selector.selectionRect.centerX() + dx).coerceAtLeast(selector.pageBounds.left + halfWidth).coerceAtMost(selector.pageBounds.right - halfWidth),
							(selector.selectionRect.centerY() + dy).coerceAtLeast(selector.pageBounds.top + halfHeight).coerceAtMost(selector.pageBounds.bottom - halfHeight),
							halfWidth, halfHeight)
					}
					4 -> selector.resize(right = dx)
					5 -> selector.resize(bottom = dy, right = dx)
					6 -> selector.resize(top = dy, right = dx)
					7 -> selector.resize(top = dy)
					8 -> selector.resize(left = dx)
					9 -> selector.resize(left = dx, bottom = dy)
					10 -> selector.resize(top = dy, left = dx)
					11 -> selector.resize(bottom = dy)
				}
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
				pendingLongPress = false
				val highlight = longPressHighlight
				highlight.hidden = true
				highlight.animator?.cancel()
				highlight.animator = null
				if (hasScrolled) {
					if (!isFlinging && isVideoState(VideoPlaybackState.PAUSED_SCROLLING)) {
						setVideoState(VideoPlaybackState.PLAYING, false)
					}
					hasScrolled = false
				}
				isScaling = false
				val selector = customSelector
				selector.resizeAnimator?.cancel()
				selector.resizeAnimator = null
				if (selector.state != none && (selector.selectionRect.width() < 0f || selector.selectionRect.height() < 0f)) {
					selector.state = none
				} else if (selector.state != none && selector.state != previewing) {
					selector.state = previewing
				}
				postInvalidateOnAnimation()
			}
			// Both detectors see every event. View's own handling is asked only when neither took
			// the event.
			val gestureHandled = gestureDetector.onTouchEvent(event)
			val scaleHandled = scaleDetector.onTouchEvent(event)
			if (!gestureHandled && !scaleHandled && !super.onTouchEvent(event)) {
				handled = false
			}
		}
		return handled
	}

	/**
	 * Reports progress, then sets the state. At the bottom and not INITIAL, the state becomes
	 * FINISHED. Anywhere else, a FINISHED state drops to STOPPED so playback can start again, and
	 * other states stay as they are.
	 */
	fun syncVideoState() {
		var newState = VideoPlaybackState.FINISHED
		if (mode.isVideo) {
			onVideoProgressListener?.invoke(videoScroller.computeProgress(currTransY * -1, minTransY * -1))
			if (currTransY != minTransY || isVideoState(VideoPlaybackState.INITIAL)) {
				if (videoScroller.state != VideoPlaybackState.FINISHED) {
					return
				}
				newState = VideoPlaybackState.STOPPED
			}
			setVideoState(newState, false)
		}
	}

	/**
	 * Walks the pages, comparing their zoom-1 sizes against the viewport divided by scale, in the
	 * same order and spacing as layoutTiles. It calls action for each page that overlaps, then
	 * updates the visible range, the most visible page and pageDelta. With no page visible,
	 * firstVisiblePage becomes 0 and lastVisiblePage becomes -1.
	 */
	fun forEachVisibleTile(action: (PageInfo, Int) -> Any?) {
		val visibleX = IntRange(viewportStartX, viewportEndX)
		val visibleY = IntRange(viewportStartY, viewportEndY)
		var top = if (mode.isVertical) topPadding else 0
		var left = 0
		var lastVisible = -1
		var firstVisible = -1
		var mostVisiblePage = 0
		var mostVisibleSize = 0
		for ((index, page) in pages.withIndex()) {
			val right = page.pageWidth + left
			val bottom = page.pageHeight + top
			if (left < visibleX.last && right > visibleX.first && top < visibleY.last && bottom > visibleY.first) {
				action(page, index)
				if (firstVisible < 0) {
					firstVisible = index
				}
				val end: Int
				val start: Int
				if (mode.isVertical) {
					end = min(bottom, viewportEndY)
					start = max(top, viewportStartY)
				} else {
					end = min(right, viewportEndX)
					start = max(left, viewportStartX)
				}
				// The visible extent along the scroll axis decides the current page; for example,
				// 700 px of one page beats 400 px of the next.
				val visibleSize = end - start
				if (visibleSize > mostVisibleSize) {
					mostVisibleSize = visibleSize
					mostVisiblePage = index
				}
				lastVisible = index
			}
			if (mode.isVertical) {
				top = bottom + pageGap
			} else {
				left = right
			}
		}
		// The loading listener hears of range changes. The current-page listener hears of a new
		// most-visible page, together with the page count.
		if (lastVisible != lastVisiblePage || firstVisible != firstVisiblePage) {
			val listener = currentlyLoadingListener
			if (listener != null) {
				listener(pageLoader?.loadingMap ?: emptyMap(), firstVisiblePage, lastVisiblePage, scale)
			}
		}
		if (currentViewportPageIndex != mostVisiblePage) {
			currentViewportPageIndex = mostVisiblePage
			onCurrentPageListener?.invoke(mostVisiblePage, pages.size)
		}
		pageDelta = firstVisible - firstVisiblePage + lastVisible - lastVisiblePage
		firstVisiblePage = max(firstVisible, 0)
		lastVisiblePage = min(lastVisible, pages.lastIndex)
	}

	/**
	 * Flags the page's tile, tells onImageLoadError, then redraws.
	 */
	fun setLoadFailed(index: Int) {
		pages.getOrNull(index)?.highlighted = true
		onImageLoadError?.invoke()
		postInvalidateOnAnimation()
	}

	/**
	 * Restarts only a playing auto-scroll, so the new speed applies from the current position.
	 */
	fun setVideoSpeed(speed: VideoPlaybackSpeed) {
		videoScroller.speed = speed
		if (videoScroller.state == VideoPlaybackState.PLAYING) {
			videoScroller.cancelAnimation()
			updateVideoScroll()
		}
	}

	/**
	 * Snaps zoom to 1, then aligns the page's top-left corner with the view, clamped. An index out
	 * of range falls back to the last page, so pages must not be empty.
	 */
	fun scrollToPage(pageIndex: Int) {
		animateScale(scale, 1f, false, null)
		val rectF: RectF? = (if (pageIndex >= 0 && pageIndex <= pages.lastIndex) pages[pageIndex] else pages.last()).bounds
		if (rectF != null) {
			transX = -rectF.left.toInt()
			currTransY = -rectF.top.toInt()
			clampTranslations()
			postInvalidateOnAnimation()
		}
	}

	/**
	 * Clears the pages, empties the cache and reports it, clears every pending loader target, and
	 * stops the auto-scroll. Translations and zoom are left as they are.
	 */
	fun clearPages() {
		pages.clear()
		val cache = imageCache
		if (cache != null) {
			cache.entries.clear()
			cache.currentSize = 0
			cache.onChangeListener?.invoke(cache)
		}
		val loader = pageLoader
		if (loader != null) {
			for ((_, target) in loader.targets) {
				loader.imageLoader.clear(target)
			}
			loader.targets.clear()
		}
		videoScroller.cancelAnimation()
	}

	//region tile layout
	fun layoutTiles() {
		val vertical: Boolean = mode.isVertical
		var left = 0f
		var top: Float = if (vertical) topPadding * scale else 0f
		for (page in pages) {
			val right = page.pageWidth * scale + left
			val bottom = page.pageHeight * scale + top
			page.bounds = RectF(left, top, right, bottom)
			val tagScale = scale
			for (hotspot in page.hotspots) {
				val hotspotLeft = hotspot.left
				val hotspotTop = hotspot.top
				val bounds = RectF(hotspotLeft * tagScale + left, hotspotTop * tagScale + top,
					(hotspotLeft + hotspot.width) * tagScale + left, (hotspotTop + hotspot.height) * tagScale + top)
				hotspot.bounds = bounds
				val iconWidth = hotspot.iconWidth
				val iconHeight = hotspot.iconHeight
				var hotspotHeight = hotspot.height
				// The icon of very tall tags sits in the upper part
				if (hotspotHeight > 600f) {
					// For example, a 900 px hotspot centers its icon in its top 300 px, 150 px
					// times scale below its top.
					hotspotHeight /= 3f
				}
				val scaledWidth = hotspot.width * tagScale
				val scaledHeight = hotspotHeight * tagScale
				// The icon rect keeps its fixed size regardless of zoom, centered in the scaled
				// hotspot.
				hotspot.rect = RectF((scaledWidth - iconWidth) / 2 + bounds.left, (scaledHeight - iconHeight) / 2 + bounds.top,
					(scaledWidth + iconWidth) / 2 + bounds.left, (scaledHeight + iconHeight) / 2 + bounds.top)
			}
			val badgeDrawer = shoppingBadgeDrawer
			val badgeScale = scale
			for (badge in page.links) {
				val rect = badge.destRect
				val badgeLeft = badge.posX
				rect.left = badgeLeft * badgeScale + left
				val badgeTop = badge.posY
				rect.top = badgeTop * badgeScale + top
				rect.right = (badgeLeft + badge.sizeW) * badgeScale + left
				rect.bottom = (badgeTop + badge.sizeH) * badgeScale + top
				// The quantity square sits in the badge's top-right corner. Each side is twice the
				// padding plus the larger of the text size and the line height.
				val badgeRect = badge.quantityBackgroundRect
				val contentSize = max(badge.textSize, badgeDrawer.lineHeight)
				val size = badgeDrawer.padding * 2 + contentSize
				badgeRect.right = rect.right
				badgeRect.left = badgeRect.right - size
				badgeRect.top = rect.top
				badgeRect.bottom = badgeRect.top + size
				badge.quantityOffsetX = (size - badge.textSize) / 2 + badgeRect.left
				badge.quantityOffsetY = badgeRect.bottom - badgeDrawer.quantityPaint.fontMetrics.descent - (size - badgeDrawer.lineHeight) / 2
				// The note goes under the quantity square, right-aligned and at least as wide as
				// it. It is shifted left if it would reach past the page's right edge.
				if (badge.hasComment) {
					val noteRect = badge.commentBackgroundRect
					val noteWidth = max(badgeRect.width(), badgeDrawer.padding * 2 + badge.commentSize)
					val noteRight = badgeRect.right
					noteRect.right = noteRight
					noteRect.left = noteRight - noteWidth
					// Keep the note inside the page
					if (noteRight > right) {
						val overflow = noteRight - right
						noteRect.left -= overflow
						noteRect.right = noteRight - overflow
					}
					noteRect.top = badgeRect.bottom + badgeDrawer.noteMargin
					noteRect.bottom = noteRect.top + badgeDrawer.lineHeight
					badge.commentOffsetX = (noteWidth - badge.commentSize) / 2 + noteRect.left
					badge.commentOffsetY = noteRect.bottom - badgeDrawer.notePaint.fontMetrics.descent
				}
			}
			if (vertical) {
				top = pageGap * scale + bottom
			} else {
				left = right
			}
		}
		// Selectors relayout after every tile change, so their rectangles follow the new scale.
		customSelector.onScaleChanged(scale)
		existingProductSelector.updateLayout()
	}
	//endregion

	fun setVideoState(state: VideoPlaybackState?, notify: Boolean = false) {
		val previous = videoScroller.state
		if (state != null && state != previous) {
			videoScroller.state = if (state == VideoPlaybackState.PLAYING && !allowDrawing) VideoPlaybackState.PAUSED_DRAWING_NOT_ALLOWED else state
			post(VideoStateChangedRunnable(this, notify, previous))
		}
	}

	/**
	 * A new or forced brochure gets a full setup posted to the message queue. The same brochure
	 * again only has its page sizes recomputed, and null resets the view right away.
	 */
	fun openBrochure(brochure: Brochure?, force: Boolean) {
		if (brochure != null && (force || this.brochure?.id != brochure.id)) {
			// Order matters: sizes must come before start translations, which read page bounds,
			// and pages must exist before the cache and loader built on them.
			post {
				resetState()
				this.brochure = brochure
				if (brochure.pageCount > 0) {
					videoScroller.speed = brochure.defaultVideoSpeed
					setImageInfo(brochure)
					setStartTranslations(brochure)
					val brochureImageCache = BrochureImageCache(context, pages)
					brochureImageCache.onChangeListener = onCacheContentChangeListener
					val loader = PageBitmapLoader(this, pages, brochureImageCache)
					loader.onLoadingChangedListener = {
						currentlyLoadingListener?.invoke(pageLoader?.loadingMap ?: emptyMap(), firstVisiblePage, lastVisiblePage, scale)
					}
					pageLoader = loader
					imageCache = brochureImageCache
					scrollButtonAnimator = ScrollButtonAnimator(this)
					val config = brochure.displayConfig
					pageDecorator.primaryAnimation?.cancel()
					pageDecorator.secondaryAnimation?.cancel()
					pageDecorator.primaryAnimation = TagAnimation(this, context, config, 0)
					pageDecorator.secondaryAnimation = TagAnimation(this, context, config, 1)
					resetZoom()
					postInvalidateOnAnimation()
				}
			}
			return
		}
		if (brochure == null) {
			resetState()
			this.brochure = null
		} else {
			post {
				setImageInfo(brochure)
				postInvalidateOnAnimation()
			}
		}
	}

	/**
	 * Adds the current translations. Results hold only until the next scroll or zoom.
	 */
	fun toScreen(rect: RectF) = RectF(
			rect.left + transX,
			rect.top + currTransY,
			rect.right + transX,
			rect.bottom + currTransY)

	/**
	 * Chooses by the ordinal of the current state. Ordinal 2 becomes STOPPED; ordinal 12 first
	 * jumps back to the top. That case and all others become PLAYING, and notify is set when the
	 * new state counts as playing.
	 */
	fun handleVideoStop() {
		var newState = VideoPlaybackState.PLAYING
		when (videoScroller.state.ordinal) {
			2 -> newState = VideoPlaybackState.STOPPED
			12 -> {
				currTransY = maxTransY
				postInvalidateOnAnimation()
			}
		}
		setVideoState(newState, newState.isPlaying)
	}

	val pageCount: Int get() = pages.size

	/**
	 * View height without the action bar height. Vertical bounds and centering use this, while
	 * viewportEndY uses the full height.
	 */
	private val availableViewHeight: Int
		get() = height - actionBarHeight

	/**
	 * Left margin that centers content narrower than the view. For example, a 1080 px view with
	 * 900 px of content at zoom 1 gives 90; once content is wider, it is 0.
	 */
	private val horizontalCenterOffset: Int
		get() {
			val offset = ((width - scale * contentWidth) / 2).toInt()
			return if (offset < 0) 0 else offset
		}

	private val maxTransX: Int
		get() = horizontalCenterOffset

	private val maxTransY: Int
		get() = verticalOffsetTop

	/**
	 * When the content is centered, min equals max, so it cannot move. Otherwise the content's
	 * right edge can reach the view's right edge; for example, 3000 px of content in a 1080 px
	 * view gives -1920.
	 */
	private val minTransX: Int
		get() {
			val offset = horizontalCenterOffset
			return if (offset <= 0) (width - scale * contentWidth).toInt() else offset
		}

	/**
	 * The same rule applies vertically with the available height, so the bottom of the content can
	 * reach the bottom of the available area.
	 */
	private val minTransY: Int
		get() {
			val offset = verticalOffsetTop
			return if (offset <= 0) (availableViewHeight - scale * contentHeight).toInt() else offset
		}

	private val verticalOffsetTop: Int
		get() = computeCenterOffset(scale, contentHeight, availableViewHeight)

	/**
	 * Viewport edges in zoom-1 content units, which forEachVisibleTile compares with unscaled page
	 * sizes.
	 */
	private val viewportEndX: Int
		get() = (width / scale + viewportStartX).toInt()

	private val viewportEndY: Int
		get() = (height / scale + viewportStartY).toInt()

	private val viewportStartX: Int
		get() = (transX * -1 / scale).toInt()

	private val viewportStartY: Int
		get() = (currTransY * -1 / scale).toInt()

	//region compute pages
	fun clampTranslations() {
		var newTransY = currTransY
		val minY: Int = minTransY
		if (newTransY < minY) {
			newTransY = minY
		}
		val maxY: Int = maxTransY
		currTransY = if (newTransY > maxY) maxY else newTransY
		var newTransX = transX
		val minX: Int = minTransX
		if (newTransX < minX) {
			newTransX = minX
		}
		val maxX: Int = maxTransX
		transX = if (newTransX > maxX) maxX else newTransX
	}
	//endregion

	fun computeProgressValue(): Int {
		return if (mode.isVideo) videoScroller.computeProgress(currTransY * -1, minTransY * -1) else 0
	}

	/**
	 * Rebuilds page sizes for the new size and returns to the page that was most visible, at zoom
	 * 1.
	 */
	override fun onSizeChanged(width: Int, height: Int, oldwidth: Int, oldheight: Int) {
		super.onSizeChanged(width, height, oldwidth, oldheight)
		val brochure1 = brochure
		if (brochure1 != null && (oldheight != height || oldwidth != width)) {
			val updatePageToShow = currentViewportPageIndex
			setImageInfo(brochure1)
			scrollToPage(updatePageToShow)
		}
	}

	/**
	 * For example, a 1920 px viewport with 1800 px of content at scale 0.9 gives 150. Content that
	 * fills the viewport gives 0.
	 */
	fun computeCenterOffset(scale: Float, contentSize: Int, viewportSize: Int): Int {
		val offset = ((viewportSize - scale * contentSize) / 2).roundToInt()
		return if (offset < 0) 0 else offset
	}

	/**
	 * Returns the translation at nextScale that keeps the content point under focusX fixed: focusX
	 * - (focusX - currentTransX) * nextScale / scale, then limited so that no gap shows. Content
	 * narrower than the viewport is centered instead. For example, scale 1, translation 0, focus
	 * 540, next 2 and 1080 px of content give -540.
	 */
	fun computeTargetTransX(
			currentTransX: Int,
			scale: Float,
			nextScale: Float,
			focusX: Float,
			contentWidth: Int,
			viewportWidth: Int
	): Int {
		val scaledSize = contentWidth * nextScale
		val viewport = viewportWidth.toFloat()
		var target: Int
		if (scaledSize < viewport) {
			target = computeCenterOffset(nextScale, contentWidth, viewportWidth)
		} else {
			// keep the focus point at the same screen position while zooming
			target = ((1f - nextScale) * focusX + ((scale - 1f) * focusX + currentTransX) / scale * nextScale).toInt()
			if (target > 0) {
				target = 0
			}
			val minTarget = (viewport - scaledSize).toInt()
			if (target < minTarget) {
				target = minTarget
			}
		}
		return target
	}

	/**
	 * Sets the alpha for page bitmaps drawn with imagePaint.
	 */
	fun setImageAlpha(alpha: Int) {
		imagePaint.alpha = alpha
		postInvalidateOnAnimation()
	}

	/**
	 * Maps progress from 0 to 1 onto the vertical range, without clamping. For example, 0.5 with a
	 * range of 0 to -9000 gives -4500.
	 */
	fun setScrollProgress(progress: Float) {
		currTransY = (-1 * progress * (maxTransY - minTransY)).roundToInt()
		postInvalidateOnAnimation()
	}

	/**
	 * Outside video modes this is false, whatever the playback state.
	 */
	fun isVideoState(vararg states: VideoPlaybackState): Boolean {
		if (mode.isVideo) {
			for (state in states) {
				if (state == videoScroller.state) {
					return true
				}
			}
			return false
		}
		return false
	}

	/**
	 * Returns to an empty layout at zoom 1 and cancels scrolling. Listeners and the current
	 * brochure stay.
	 */
	fun resetState() {
		clearPages()
		scroller.forceFinished(true)
		videoScroller.cancelAnimation()
		currTransY = 0
		transX = 0
		firstVisiblePage = 0
		lastVisiblePage = 0
		contentHeight = 0
		contentWidth = 0
		scale = 1f
		customSelector.onScaleChanged(1f)
		existingProductSelector.updateLayout()
		focusX = 0f
		focusY = 0f
		isScaling = false
	}

	/**
	 * Every assignment, even of the same value, schedules a redraw.
	 */
	var pagePosition: Int by Delegates.observable(0) { _, _, _ ->
		refreshPages()
	}

	/** Re-renders the pages on the next frame. */
	private fun refreshPages() {
		postInvalidateOnAnimation()
	}

	companion object {
		/**
		 * One step of a zoom animation built like animateScale's (values "scale", "transX" and
		 * "transY"), for AnimatorUpdateDispatcher: the view takes the values and lays out anew.
		 */
		/** drawLoadFailedBitmap as DrawOverlaysAction calls it, with the view first. */
		@JvmStatic
		fun drawLoadFailedBitmap(view: BrochureView, canvas: Canvas, rectF: RectF) = view.drawLoadFailedBitmap(canvas, rectF)

		@JvmStatic
		fun onAnimatorUpdate(view: BrochureView, animation: ValueAnimator) {
			view.scale = animation.getAnimatedValue("scale") as Float
			view.transX = animation.getAnimatedValue("transX") as Int
			view.currTransY = animation.getAnimatedValue("transY") as Int
			view.layoutTiles()
			view.postInvalidateOnAnimation()
		}
	}

	// Second names under which FlipToolFragment and the Java helpers reach the view; each hands on
	// to a member above. The Java helpers read the view's state as fields, so the properties they
	// read are @JvmField under the helpers' names, and the view's own names hand on to them.
	/** The title banner shown over the page while the quantity slider is open. */
	@JvmField
	val pageLabelOverlay: TagTitleBanner = tagTitleBanner

	/**
	 * Same object as shoppingBadgeDrawer, under the name the helpers read.
	 */
	@JvmField
	val quantityBadgePainter: ShoppingBadgeDrawer = shoppingBadgeDrawer

	/**
	 * Reads and writes pageCache.
	 */
	var imageCache: BrochureImageCache?
		get() = pageCache
		set(value) {
			pageCache = value
		}

	/** The size page bitmaps are loaded for. */
	var maxBitmapWidth: Int
		get() = availableWidth
		set(value) {
			availableWidth = value
		}

	/**
	 * Canvas height limit, stored in availableHeight.
	 */
	var maxBitmapHeight: Int
		get() = availableHeight
		set(value) {
			availableHeight = value
		}

	/** Set when a page step starts; SyncLayoutRunnable copies isFlinging into it 700 ms in. */
	var skipScrollAnimation: Boolean
		get() = wasFlinging
		set(value) {
			wasFlinging = value
		}

	/** Set when drawing resumes; ClearScrollFlagRunnable clears it 600 ms later. */
	var drawingResumed: Boolean
		get() = scrollFlag
		set(value) {
			scrollFlag = value
		}

	/** Set when an overlay suggestion is dismissed, so the next tap starts no new selection. */
	var selectionSuppressed: Boolean
		get() = needsRedraw
		set(value) {
			needsRedraw = value
		}

	fun getVideoScroller(): PlaybackController = videoScroller

	fun getQuantitySliderDrawer(): QuantitySliderDrawer = quantitySliderDrawer

	/** Shows the page at index, as BrochureObserver sets it. */
	fun setCurrentPage(index: Int) = scrollToPage(index)

	/**
	 * Same check as isVideoState for a single state, so it is false outside video modes.
	 */
	fun toAnimatingState(state: VideoPlaybackState): Boolean = isVideoState(state)

	/** Opens brochure, as BrochureObserver hands each loaded brochure on. */
	fun setBrochure(brochure: Brochure?, force: Boolean) = openBrochure(brochure, force)

	/** The playback button's action (FlipToolFragment's button 0): play, pause or restart. */
	fun hidePageLabel() = handleVideoStop()

	/** The manual selection button's action (button 5): a selection at the view's center. */
	fun resetPageCache() = expandVisibleSelection()

	/**
	 * What VideoStateChangedRunnable does once the state is PLAYING: when the change was asked to
	 * notify (a restart from the playback button), the zoom goes back to 1 ...
	 */
	fun startVideo() = resetZoom()

	/** ... and the scroll animation runs on from the current position (updateVideoScroll). */
	fun stopVideo() = updateVideoScroll()

	/**
	 * Only calls clearPages, so translations and zoom are kept.
	 */
	fun release() = clearPages()

	fun videoProgressPercent(): Int = computeProgressValue()

	/**
	 * Changes the state without asking for notification.
	 */
	fun setVideoPlaybackState(state: VideoPlaybackState) = setVideoState(state)

	fun isInPlaybackState(state: VideoPlaybackState): Boolean = isVideoState(state)
}
