package imaging

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

/**
 * The drawable [resId] as a bitmap. With a positive [width] it is scaled to that width, keeping
 * its aspect ratio; otherwise it keeps its own size. Drawables that are no bitmap files (shapes,
 * vectors) are drawn at their intrinsic size (1 px where they have none).
 */
fun Resources.decodeScaledResourceByWidth(@DrawableRes resId: Int, width: Int = 0): Bitmap {
    val decoded = BitmapFactory.decodeResource(this, resId) ?: run {
        val drawable = ResourcesCompat.getDrawable(this, resId, null)
            ?: throw Resources.NotFoundException("drawable $resId")
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            drawable.setBounds(0, 0, w, h)
            drawable.draw(Canvas(it))
        }
    }
    if (width <= 0 || width == decoded.width) {
        return decoded
    }
    val height = (decoded.height * width.toFloat() / decoded.width).roundToInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(decoded, width, height, true)
}
