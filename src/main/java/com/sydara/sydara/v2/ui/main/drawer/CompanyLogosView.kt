/*
 * updateCompanies replaces the list of LogoItems and starts one Glide bitmap load per company into
 * a CompanyLogoTarget built from the item and this view. layoutSlots, run from both onMeasure and
 * onSizeChanged, turns the item count, the collapsed flag and the button flags into row-major slot
 * rectangles and sets visibleCount, hiddenCount and rows. onDraw and handleTap read only those
 * rectangles and counts, so a layout pass has to come after any change to the items or flags
 * before drawing or hit tests are right. Setters that change the slot count therefore request
 * layout, while those that only change looks just invalidate.
 */
package com.sydara.sydara.v2.ui.main.drawer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.drawer.CompanyLogoTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem

/**
 * A strip of round company logos drawn on one canvas: the logos flow into rows, an optional
 * "+" button at the end asks for more companies, and a collapsed strip keeps to one row with a
 * "+N" counter for the logos it hides. With shopping list badges on, each logo carries the count
 * of the open shopping items of that company.
 */
class CompanyLogosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** One logo of the strip: its company, the loaded (decorated) bitmap and where it is drawn. */
    class LogoItem(@JvmField val company: Company) {
        /**
         * While this is null, onDraw fills the slot with a disc in the company colour instead.
         */
        @JvmField var bitmap: Bitmap? = null
        /**
         * Set in updateCompanies; drawn only while showShoppingListBadges is on and the count is
         * above zero.
         */
        @JvmField var badgeCount: Int = 0
        /**
         * Written by layoutSlots; a logo hidden by a collapsed strip gets an empty rect here.
         */
        @JvmField val bounds = RectF()
        /**
         * Kept so that the next updateCompanies can clear this logo's pending load before the
         * items are replaced.
         */
        @JvmField var target: CompanyLogoTarget? = null
    }

    /**
     * The button takes a slot of its own, so changing this needs a new layout and not just a
     * redraw.
     */
    var showAddMoreButton = true
        set(value) { field = value; requestLayout(); invalidate() }

    /** Whether a tap on the counter toggles the collapsed state. */
    var collapsible = true

    /** A collapsed strip shows one row only. */
    var collapsed = true
        set(value) { field = value; requestLayout(); invalidate() }

    /**
     * In a collapsed strip, either this or collapsible reserves a slot for the "+N" counter.
     */
    var showCounter = false
        set(value) { field = value; requestLayout(); invalidate() }

    /**
     * Only changes what is drawn, so a redraw is enough.
     */
    var showRoundedBackground = false
        set(value) { field = value; invalidate() }

    var showShoppingListBadges = false
        set(value) { field = value; invalidate() }

    /** Called with the clicked view, the company and its position in the strip. */
    var onCompanyClickListener: ((View, Company, Int) -> Unit)? = null

    /**
     * While this is null, a tap on the plus button goes to onUnhandledClickListener instead.
     */
    var onAddMoreClickListener: (() -> Unit)? = null

    /** Called for a tap that hits no logo, button or toggling counter. */
    var onUnhandledClickListener: (() -> Unit)? = null

    private val items = ArrayList<LogoItem>()
    /**
     * Items at or past visibleCount are hidden; drawing and hit tests look only at the first
     * visibleCount items.
     */
    private var visibleCount = 0
    private var hiddenCount = 0
    /**
     * Empty whenever layoutSlots placed no counter or button, so an empty rect both skips drawing
     * and misses every tap.
     */
    private val counterBounds = RectF()
    private val addMoreBounds = RectF()

    private val density = resources.displayMetrics.density
    /** A minified strip (the list pickers' rows) draws smaller logos. */
    var minified = false
        set(value) { field = value; requestLayout(); invalidate() }

    /**
     * A getter, so switching minified changes every later measure and draw; bitmaps that were
     * already decorated keep their pixel size and are scaled into the new bounds by drawBitmap.
     */
    private val logoSize get() = (if (minified) 24f else 36f) * density
    private val spacing = 8f * density
    private val badgeRadius = 8f * density

    private val logoPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.rgb(0xDD, 0xDD, 0xDD)
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xF2, 0xF2, 0xF2) }
    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE0, 0xE0, 0xE0) }
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE5, 0x39, 0x35) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x42, 0x42, 0x42)
        textAlign = Paint.Align.CENTER
        textSize = 14f * density
    }
    private val badgeTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 10f * density
    }

    /**
     * onDown has to return true: otherwise the down event goes unclaimed, the view receives no
     * further events of the gesture and onSingleTapUp never fires.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            handleTap(e.x, e.y)
            return true
        }
    })

    /** Java callers listen for the company only. */
    fun setOnCompanyClickListener(listener: ((Company) -> Unit)?) {
        // Adapts a one-argument listener to the three-argument form by ignoring the view and the
        // position.
        onCompanyClickListener = if (listener == null) null else { _, company, _ -> listener(company) }
    }

    /**
     * Shows [companies] (entries that are no company are skipped). With [shoppingItems] given, a
     * company's badge counts its items that are not completed.
     */
    fun updateCompanies(companies: List<*>?, shoppingItems: List<ShoppingItem>?) {
        // Old loads are cleared first, so a late result cannot arrive for a LogoItem that has
        // already left the list.
        val glide = Glide.with(this)
        for (item in items) {
            item.target?.let { glide.clear(it as Target<*>) }
        }
        items.clear()
        companies?.filterIsInstance<Company>()?.forEach { company ->
            val item = LogoItem(company)
            // Counts only open items of the same publisher; for example three such items with one
            // completed give a badge of 2. Without shoppingItems every badge is 0.
            item.badgeCount = shoppingItems?.count { !it.completed && it.publisherId == company.publisherId } ?: 0
            items.add(item)
            val target = CompanyLogoTarget(item, this)
            item.target = target
            @Suppress("UNCHECKED_CAST")
            glide.asBitmap().load(company.companyLogoUrl).into(target as Target<Bitmap>)
        }
        // The number of logos may have changed, so both size and drawing are redone.
        requestLayout()
        invalidate()
    }

    /** Crops a loaded logo (scaled to cover) to a circle of the logo size. */
    fun decorateLogo(bitmap: Bitmap): Bitmap {
        // Kept at 1 or more, because Bitmap.createBitmap rejects a zero size.
        val size = logoSize.toInt().coerceAtLeast(1)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Scales by the shorter side so the logo covers the whole square: a 200×100 logo at size
        // 72 scales by 0.72 to 144×72, then shifts by (72−144)/2 = −36 horizontally so that its
        // middle fills the circle.
        val scale = size.toFloat() / minOf(bitmap.width, bitmap.height).coerceAtLeast(1)
        val matrix = android.graphics.Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((size - bitmap.width * scale) / 2f, (size - bitmap.height * scale) / 2f)
        shader.setLocalMatrix(matrix)
        paint.shader = shader
        val half = size / 2f
        // A white disc behind keeps transparent logos readable.
        canvas.drawCircle(half, half, half, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE })
        // The shader disc is drawn over the white one; parts outside the circle stay transparent.
        canvas.drawCircle(half, half, half, paint)
        return output
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit from the parent, every logo fits on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else MeasureSpec.getSize(widthMeasureSpec)
        // Measuring runs a full layout pass, which also sets rows for the height computed next.
        val contentWidth = layoutSlots(maxWidth - paddingLeft - paddingRight)
        val rows = rowCount()
        // For example, two rows of 36px logos with 8px spacing are 2·36 + 8 = 80px tall before
        // padding.
        val contentHeight = if (rows == 0) 0f else rows * logoSize + (rows - 1) * spacing
        // Without an exact width, the view shrinks to its widest row.
        val width = if (widthMode == MeasureSpec.EXACTLY) maxWidth
        else minOf(maxWidth, (contentWidth + paddingLeft + paddingRight).toInt())
        val height = resolveSize((contentHeight + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Lays out again at the final width, since the last measure pass may have used a different
        // width, and drawing and tapping use the bounds this pass leaves.
        layoutSlots(w - paddingLeft - paddingRight)
    }

    private var rows = 0

    /**
     * Valid only after layoutSlots has run.
     */
    private fun rowCount() = rows

    /**
     * Places logos, counter and add button in rows of [available] width; returns the widest row.
     * A collapsed strip keeps one row and gives up logos to make room for the counter.
     */
    private fun layoutSlots(available: Int): Float {
        // Adding one spacing allows for the last slot having no gap after it: 200px with 36px
        // logos and 8px spacing gives (200+8)/44 = 4.7, so 4 per row. There is always at least one
        // per row, even when nothing fits.
        val perRow = maxOf(1, ((available + spacing) / (logoSize + spacing)).toInt())
        val extra = if (showAddMoreButton) 1 else 0
        val totalSlots = items.size + extra
        visibleCount = items.size
        hiddenCount = 0
        // For example 6 logos, the plus button and 4 per row make 7 slots; with a counter slot,
        // 4−1−1 = 2 logos stay visible and 4 are hidden behind "+4", which fills the one row
        // exactly.
        if (collapsed && totalSlots > perRow) {
            val counterSlot = if (showCounter || collapsible) 1 else 0
            // Never below 0, even when the buttons alone fill a row.
            visibleCount = maxOf(0, perRow - extra - counterSlot)
            hiddenCount = items.size - visibleCount
        }
        val slots = visibleCount + (if (hiddenCount > 0 && (showCounter || collapsible)) 1 else 0) + extra
        // The slots are divided by perRow and rounded up, so 5 slots at 4 per row make 2 rows.
        rows = if (slots == 0) 0 else (slots + perRow - 1) / perRow
        // Cleared before placing, so a counter or button that is no longer shown stops drawing and
        // taking taps.
        counterBounds.setEmpty()
        addMoreBounds.setEmpty()
        var slot = 0
        // Gives each call the next slot in row-major order.
        fun next(rect: RectF) {
            val column = slot % perRow
            val row = slot / perRow
            val left = paddingLeft + column * (logoSize + spacing)
            val top = paddingTop + row * (logoSize + spacing)
            rect.set(left, top, left + logoSize, top + logoSize)
            slot++
        }
        // Slots go to the visible logos first, then the counter, then the plus button, so the
        // button always comes last.
        for (i in items.indices) {
            if (i < visibleCount) next(items[i].bounds) else items[i].bounds.setEmpty()
        }
        if (hiddenCount > 0 && (showCounter || collapsible)) next(counterBounds)
        if (showAddMoreButton) next(addMoreBounds)
        // The widest row is the full row, unless every slot fits into the first one.
        val columns = minOf(slots, perRow)
        return if (columns == 0) 0f else columns * logoSize + (columns - 1) * spacing
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rounded backdrop is skipped when there is neither a logo nor the button to put on
        // it.
        if (showRoundedBackground && (visibleCount > 0 || !addMoreBounds.isEmpty)) {
            val radius = logoSize / 2f
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, backgroundPaint)
        }
        for (i in 0 until visibleCount) {
            val item = items[i]
            val bounds = item.bounds
            val bitmap = item.bitmap
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, bounds, logoPaint)
            } else {
                // A company without a colour gets light grey.
                placeholderPaint.color = item.company.companyColor?.parsedColor ?: Color.rgb(0xEE, 0xEE, 0xEE)
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), logoSize / 2f, placeholderPaint)
            }
            // Inset by half the stroke width, so the border lies inside the logo's circle.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), logoSize / 2f - density / 2f, borderPaint)
            if (showShoppingListBadges && item.badgeCount > 0) {
                // Centred half a radius in from the top-right corner, so the badge overhangs the
                // logo.
                val cx = bounds.right - badgeRadius / 2f
                val cy = bounds.top + badgeRadius / 2f
                canvas.drawCircle(cx, cy, badgeRadius, badgePaint)
                drawCentered(canvas, item.badgeCount.toString(), cx, cy, badgeTextPaint)
            }
        }
        if (!counterBounds.isEmpty) {
            canvas.drawCircle(counterBounds.centerX(), counterBounds.centerY(), logoSize / 2f, buttonPaint)
            drawCentered(canvas, "+$hiddenCount", counterBounds.centerX(), counterBounds.centerY(), textPaint)
        }
        if (!addMoreBounds.isEmpty) {
            canvas.drawCircle(addMoreBounds.centerX(), addMoreBounds.centerY(), logoSize / 2f, buttonPaint)
            drawCentered(canvas, "+", addMoreBounds.centerX(), addMoreBounds.centerY(), textPaint)
        }
    }

    private fun drawCentered(canvas: Canvas, text: String, cx: Float, cy: Float, paint: Paint) {
        // Moves the baseline down by half of ascent+descent, so the glyphs are centred on cy
        // instead of standing on it.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector claims every gesture; the superclass only sees events the detector leaves.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    /**
     * Hit tests follow the slot order: logos, then the counter, then the button.
     */
    private fun handleTap(x: Float, y: Float) {
        for (i in 0 until visibleCount) {
            if (items[i].bounds.contains(x, y)) {
                val listener = onCompanyClickListener
                // Without a company listener, a tap on a logo counts as unhandled.
                if (listener != null) listener(this, items[i].company, i) else onUnhandledClickListener?.invoke()
                return
            }
        }
        // A counter on a strip that is not collapsible does not toggle, and the tap falls through
        // to the later checks.
        if (counterBounds.contains(x, y) && collapsible) {
            // The collapsed setter requests layout, which shows all logos on as many rows as they
            // need.
            collapsed = false
            return
        }
        if (addMoreBounds.contains(x, y) && onAddMoreClickListener != null) {
            onAddMoreClickListener?.invoke()
            return
        }
        onUnhandledClickListener?.invoke()
    }

    companion object {
        /** State of a freshly bound strip: collapsed, as inflated. */
        const val INITIAL_STATE = 0
    }
}
