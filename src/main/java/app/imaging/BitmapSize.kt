package app.imaging

import android.graphics.Bitmap

/** Bytes the bitmap takes in memory; a missing bitmap counts as 0. */
fun Bitmap?.getBitmapSize(): Int = this?.allocationByteCount ?: 0
