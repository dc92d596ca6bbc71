package com.sydara.sydara.v2.ui.brochure

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.BrochureMode
import com.sydara.sydara.v2.brochure.BrochurePage
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.ui.brochure.overlay.CustomItemSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The flip tool's page layout, which pages a position shows, and which product tag a tap hits. */
@RunWith(RobolectricTestRunner::class)
class BrochureViewRulesTest {

    /** A tag at (x, y) with size w x h on a 1000 x 1400 source page. */
    private fun tag(id: Long, order: Int, x: Int, y: Int, w: Int, h: Int) = BrochureTag(tagId = id, order = order,
        xPosition = x, yPosition = y, clippingWidth = w, clippingHeight = h, pageWidth = 1000, pageHeight = 1400)

    private fun brochure(pageCount: Int, tagsOfPage1: List<BrochureTag> = emptyList()) = Brochure(id = 1,
        pageMap = (0 until pageCount).associateWith { BrochurePage(it, "//img.example/", "00$it.jpg", 0.7f, if (it == 1) tagsOfPage1 else emptyList()) })

    /**
     * The view at the given width and height below the theme's action bar (which the view leaves
     * free at its top), after openBrochure's posted rebuild has run.
     */
    private fun open(width: Int, height: Int, mode: BrochureMode, brochure: Brochure): BrochureView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val barHeight = bar.getDimensionPixelSize(0, 0).also { bar.recycle() }
        val view = BrochureView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view, FrameLayout.LayoutParams(width, height + barHeight))
        shadowOf(Looper.getMainLooper()).idle()
        view.mode = mode
        view.openBrochure(brochure, true)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    private fun visiblePages(view: BrochureView): List<Int> = ArrayList<Int>().also { seen -> view.forEachVisibleTile { _, index -> seen.add(index) } }

    @Test
    fun pagesFillTheHeightSideBySideUnlessVerticalOrTooWideForAPortraitView() {
        val landscape = open(2000, 1000, BrochureMode.HORIZONTAL, brochure(3))
        assertEquals(listOf(700, 700, 700), landscape.pages.map { it.pageWidth })
        assertEquals(listOf(0f, 700f, 1400f), landscape.pages.map { it.bounds!!.left })
        assertEquals(listOf(0f, 0f, 0f), landscape.pages.map { it.bounds!!.top })

        // A 0.7 page is wider than a 0.5 portrait view: pinned to the view's width, still side by side.
        val portrait = open(1000, 2000, BrochureMode.HORIZONTAL, brochure(3))
        assertEquals(listOf(1429, 1429, 1429), portrait.pages.map { it.pageHeight })
        assertEquals(listOf(0f, 1000f, 2000f), portrait.pages.map { it.bounds!!.left })

        // Vertical mode stacks pages under a top padding, with a gap between them.
        val vertical = open(1000, 2000, BrochureMode.VERTICAL, brochure(3))
        val pad = vertical.topPadding.toFloat()
        val step = 1429f + vertical.pageGap
        assertEquals(listOf(pad, pad + step, pad + 2 * step), vertical.pages.map { it.bounds!!.top })
        assertEquals(listOf(0f, 0f, 0f), vertical.pages.map { it.bounds!!.left })
    }

    @Test
    fun aPositionShowsTheOverlappingPagesAndReportsTheMostVisibleOne() {
        // Portrait, horizontal: one page fills the view.
        val single = open(1000, 2000, BrochureMode.HORIZONTAL, brochure(4))
        single.scrollToPage(2)
        assertEquals(listOf(2), visiblePages(single))

        // Landscape: pages 700 wide in a 2000 wide view, so two or three show at once.
        val wide = open(2000, 1000, BrochureMode.HORIZONTAL, brochure(4))
        val reported = ArrayList<Pair<Int, Int>>()
        wide.onCurrentPageListener = { page, count -> reported.add(page to count) }
        wide.scrollToPage(1)
        assertEquals(listOf(1, 2, 3), visiblePages(wide))
        // The last page cannot scroll to the left edge: the view stops at the content's end, where
        // pages 2 and 3 show whole and page 2, the first of the most visible, is the current one.
        wide.scrollToPage(3)
        assertEquals(listOf(1, 2, 3), visiblePages(wide))
        assertEquals(listOf(1 to 4, 2 to 4), reported)
        assertEquals(1, wide.firstVisiblePage)
        assertEquals(3, wide.lastVisiblePage)

        val vertical = open(1000, 2000, BrochureMode.VERTICAL, brochure(4))
        vertical.scrollToPage(1)
        assertEquals(listOf(1, 2), visiblePages(vertical))
    }

    private class Click(val tag: BrochureTag, val instant: Boolean)

    /** Two pages of 700 x 1000, centred in a 2000 x 1000 view (300 px left margin), page 1 holding the tags. */
    private fun tapView(tags: List<BrochureTag>, clicks: MutableList<Click>): Pair<BrochureView, Brochure> {
        val brochure = brochure(2, tags)
        val view = open(2000, 1000, BrochureMode.HORIZONTAL, brochure)
        view.onOverlayClickListener = { _, _, tag, _, _, instant -> clicks.add(Click(tag, instant)) }
        // The page bitmaps are in the cache and drawn at medium resolution (no loading here).
        val cache = view.pageCache!!
        view.pageLoader = null
        for (index in view.pages.indices) {
            cache.bitmapsByResolution[ImageResolution.MEDIUM]!![index] = Bitmap.createBitmap(70, 100, Bitmap.Config.ARGB_8888)
        }
        view.draw(Canvas(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888)))
        return view to brochure
    }

    private fun tap(view: BrochureView, brochure: Brochure, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.handleTapEvent(brochure, MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0), true, false)
    }

    @Test
    fun aTapHitsTheTopmostTagUnderItAndItsIconClicksAtOnce() {
        // On page 1 (content x 700..1400), drawn at 0.7: tag 1 covers 770..980 x 143..429, tag 2
        // (higher order, drawn on top) 840..1050 x 214..429; the icons sit at the tags' centres.
        val tags = listOf(tag(2, 2, 200, 300, 300, 300), tag(1, 1, 100, 200, 300, 400))
        val clicks = ArrayList<Click>()
        val (view, brochure) = tapView(tags, clicks)
        val left = 300f
        tap(view, brochure, left + 800f, 160f)
        tap(view, brochure, left + 1000f, 400f)
        tap(view, brochure, left + 900f, 250f)
        assertEquals(listOf(1L, 2L, 2L), clicks.map { it.tag.tagId })
        assertEquals(listOf(false, false, false), clicks.map { it.instant })

        tap(view, brochure, left + 945f, 321f)
        assertEquals(2L, clicks[3].tag.tagId)
        assertEquals(true, clicks[3].instant)
    }

    @Test
    fun aTapOffEveryTagStartsACustomSelectionOnThatPage() {
        val clicks = ArrayList<Click>()
        val (view, brochure) = tapView(listOf(tag(1, 1, 100, 200, 300, 400)), clicks)
        tap(view, brochure, 300f + 1300f, 900f)
        assertEquals(0, clicks.size)
        assertNotEquals(CustomItemSelector.State.NONE, view.customSelector.state)
        assertEquals(1, view.customSelector.selectedPage!!.index)
        // Centred on the tap in content coordinates (the screen point less the 300 px margin).
        assertEquals(1300f, view.customSelector.selectionRect.centerX())
        assertEquals(900f, view.customSelector.selectionRect.centerY())
        // Outside the content (the left margin) nothing happens.
        val (other, _) = tapView(emptyList(), clicks)
        tap(other, brochure, 100f, 950f)
        assertEquals(CustomItemSelector.State.NONE, other.customSelector.state)
        assertNull(other.customSelector.selectedPage)
    }
}
