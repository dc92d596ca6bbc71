package app.graphics

import android.graphics.Bitmap

/**
 * Creates a bitmap without letting a failure escape: when memory runs out it frees what it can and tries again,
 * up to [retries] more times; a size that cannot be drawn (a view not laid out yet) or a last failure gives null.
 */
fun createBitmapSafe(width: Int, height: Int, config: Bitmap.Config, retries: Int): Bitmap? {
    return try {
        Bitmap.createBitmap(width, height, config)
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: OutOfMemoryError) {
        if (retries > 0) {
            System.gc()
            createBitmapSafe(width, height, config, retries - 1)
        } else {
            null
        }
    }
}
