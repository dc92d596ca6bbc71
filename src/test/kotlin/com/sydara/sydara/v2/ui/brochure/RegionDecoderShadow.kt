package com.sydara.sydara.v2.ui.brochure

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBitmapRegionDecoder

/**
 * Robolectric's BitmapRegionDecoder reads the options it is given, where Android takes null for its defaults (the
 * product panel decodes a tag's area of its page with null options: BrochureBitmapLoader.loadProductBitmap).
 */
@Implements(BitmapRegionDecoder::class)
class RegionDecoderShadow : ShadowBitmapRegionDecoder() {
    @Implementation
    override fun decodeRegion(rect: Rect?, options: BitmapFactory.Options?): Bitmap? =
        super.decodeRegion(rect, options ?: BitmapFactory.Options())
}
