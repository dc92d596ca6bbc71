package app.imaging

import android.content.Context
import android.graphics.Bitmap

/**
 * Kotlin callers' extension form of ImageUtils.addCircleBorderDefault: the bitmap cut to a circle, with the
 * border drawn unless the caller asks for none (the border is the default).
 */
fun Bitmap.addCircleBorderDefault(context: Context, withBorder: Boolean = true): Bitmap =
    ImageUtils.addCircleBorder(this, context, withBorder)
