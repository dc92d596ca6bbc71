package extensions

import android.graphics.Bitmap
import android.graphics.RectF
import kotlin.math.roundToInt

/**
 * The part of this bitmap inside rect (in pixels), cut to the bitmap's bounds. Returns null when
 * nothing of rect lies inside the bitmap.
 */
fun Bitmap.crop(rect: RectF): Bitmap? {
    val left = rect.left.roundToInt().coerceIn(0, width)
    val top = rect.top.roundToInt().coerceIn(0, height)
    val right = rect.right.roundToInt().coerceIn(left, width)
    val bottom = rect.bottom.roundToInt().coerceIn(top, height)
    if (right - left <= 0 || bottom - top <= 0) {
        return null
    }
    return Bitmap.createBitmap(this, left, top, right - left, bottom - top)
}
