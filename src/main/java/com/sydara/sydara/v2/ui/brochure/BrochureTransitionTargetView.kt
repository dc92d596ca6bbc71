package com.sydara.sydara.v2.ui.brochure

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.sydara.sydara.v2.brochure.BrochureMode

/**
 * Stand-in for the brochure viewer while the window transition from a brochure preview runs: it
 * draws the cached first page where the viewer will show it, so the shared element lands on the
 * right spot. [layoutBitmap] places the page by the viewer's rules: pinned to the view's height
 * side by side, or to its width top to bottom (and side by side when a portrait view would cut a
 * wider page). Top to bottom the page starts at the top; side by side it is centred vertically.
 * The page is centred horizontally when the whole brochure ([zoom] pages in a row side by side,
 * one page top to bottom) is narrower than the view, as the viewer centres narrow content.
 */
class BrochureTransitionTargetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** The cached image of the brochure's first page, or null when there is none. */
    var bitmap: Bitmap? = null

    /** The mode the viewer will open in. */
    var mode: BrochureMode = BrochureMode.DEFAULT_MODE

    /** The brochure's page count, for the width of its content side by side. */
    var zoom: Int = 1

    private val pageRect = RectF()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    /** Places the page for a viewer of [viewWidth] × [viewHeight] pixels; nothing without a bitmap or size. */
    fun layoutBitmap(viewWidth: Int, viewHeight: Int) {
        val image = bitmap ?: return
        if (viewWidth <= 0 || viewHeight <= 0 || image.width <= 0 || image.height <= 0) {
            return
        }
        val viewRatio = viewWidth.toFloat() / viewHeight
        val pageRatio = image.width.toFloat() / image.height
        val portrait = viewRatio <= 1f
        val pageWidth: Float
        val pageHeight: Float
        if (!mode.isVertical && (!portrait || pageRatio <= viewRatio)) {
            pageHeight = viewHeight.toFloat()
            pageWidth = pageRatio * viewHeight
        } else {
            pageWidth = viewWidth.toFloat()
            pageHeight = viewWidth / pageRatio
        }
        val contentWidth = if (mode.isVertical) pageWidth else pageWidth * zoom.coerceAtLeast(1)
        val left = if (contentWidth < viewWidth) (viewWidth - contentWidth) / 2f else 0f
        val top = if (mode.isVertical) 0f else (viewHeight - pageHeight) / 2f
        pageRect.set(left, top, left + pageWidth, top + pageHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutBitmap(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        if (!pageRect.isEmpty) {
            canvas.drawBitmap(image, null, pageRect, paint)
        }
    }
}
