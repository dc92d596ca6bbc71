package span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Draws the saved-price text of the flip tool's shopping info as a badge: the text on a rounded
 * background of [backgroundTint]. A null colour keeps the text's own colour (text) or draws no
 * background (tint); a [textSizeSp] of 0 or less keeps the text's own size.
 */
class SavedPriceSpan(
    context: Context,
    private val backgroundTint: Int?,
    private val textColor: Int?,
    textSizeSp: Int
) : ReplacementSpan() {

    private val textSizePx: Float = if (textSizeSp > 0) {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat(), context.resources.displayMetrics)
    } else 0f
    private val padding: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics)
    private val rect = RectF()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textPaint = badgePaint(paint)
        if (fm != null) {
            textPaint.getFontMetricsInt(fm)
        }
        return (textPaint.measureText(text ?: "", start, end) + 2 * padding).roundToInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textPaint = badgePaint(paint)
        val width = textPaint.measureText(text ?: "", start, end) + 2 * padding
        if (backgroundTint != null) {
            val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundTint }
            rect.set(x, top.toFloat(), x + width, bottom.toFloat())
            val radius = rect.height() / 2
            canvas.drawRoundRect(rect, radius, radius, background)
        }
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), textPaint)
    }

    private fun badgePaint(paint: Paint): Paint = Paint(paint).apply {
        if (textSizePx > 0f) textSize = textSizePx
        textColor?.let { color = it }
    }
}
