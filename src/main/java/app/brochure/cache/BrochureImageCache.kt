/*
 * Keeps decoded bitmaps for each page index at every ImageResolution and tracks their total byte
 * size against a budget of half the app's memory class, capped at 128 MiB. The class never adds
 * bitmaps or raises usedBytes itself, so callers writing bitmapsByResolution must also add to
 * usedBytes. Removal subtracts the bitmap's size, leaves a null slot and fires onSizeChanged.
 * Lookups can fall back from the requested resolution to lower ones.
 */
package app.brochure.cache

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import app.imaging.getBitmapSize
import com.sydara.sydara.v2.ui.brochure.ImageResolution
import kotlin.math.min

class BrochureImageCache(
    context: Context,
    val imageInfos: List<BrochureTile>,
) {
    /**
     * memoryClass is in megabytes, so 192 gives 192 * 1024 * 1024 * 0.5 = 100663296 bytes (96
     * MiB), which stays under the cap, while 512 gives 256 MiB and is cut to 128 MiB.
     */
    val maxBytes: Int = run {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val percent = 0.5
        val maxBytes = activityManager.memoryClass * 1024 * 1024 * percent
        min(maxBytes.toInt(), MAX_CACHE_BYTES)
    }

    /**
     * Values are in declaration order, so index i here is the resolution with ordinal i, which
     * findFallbackBitmap relies on when it walks down.
     */
    val resolutionTypes = ImageResolution.values()

    @JvmField
    var usedBytes: Int = 0

    @JvmField
    var onSizeChanged: ((BrochureImageCache) -> Unit)? = null

    /**
     * Every resolution gets an empty map up front, so lookups by resolution find a map unless an
     * entry is taken out of this outer map; a null value marks an evicted slot and is treated like
     * an absent one.
     */
    @JvmField
    val bitmapsByResolution: MutableMap<ImageResolution, MutableMap<Int, Bitmap?>> = resolutionTypes
        .associateWith { mutableMapOf<Int, Bitmap?>() }
        .toMutableMap()

    // Evicts the bitmap only when the cache is full, unless the removal is forced.
    fun removeBitmap(index: Int, resolution: ImageResolution, policy: Boolean) {
        // Without force, nothing is evicted while the total is still under budget, so the call is
        // a no-op that does not notify the listener.
        val canRemove = usedBytes >= maxBytes || policy

        if (!canRemove) {
            return
        }

        val map = bitmapsByResolution[resolution] ?: return

        val bitmap = map[index]

        // The size is taken before the slot is cleared; the key stays in the map with a null value
        // rather than being removed.
        usedBytes -= bitmap.getBitmapSize()

        map[index] = null

        onSizeChanged?.invoke(this)
    }

    // Returns the bitmap at the requested resolution or the nearest lower one that is cached.
    fun findFallbackBitmap(index: Int, resolution: ImageResolution): Pair<Bitmap, ImageResolution>? {
        // For a request at ordinal 2 this checks ordinals 2, 1 and 0 in that order and returns the
        // first non-null bitmap with the resolution it was found at.
        for (i in resolution.ordinal downTo 0) {
            val resolutionToCheck = resolutionTypes[i]
            val bitmapMap = bitmapsByResolution[resolutionToCheck]

            if (bitmapMap != null && bitmapMap.containsKey(index) && bitmapMap[index] != null) {
                return Pair(bitmapMap[index]!!, resolutionToCheck)
            }
        }

        return null
    }

    /**
     * Only the exact resolution is checked, with no fallback, unlike findFallbackBitmap.
     */
    fun hasBitmap(index: Int, resolution: ImageResolution): Boolean {
        val bitmapMap = bitmapsByResolution[resolution]
        return bitmapMap?.get(index) != null
    }

    companion object {
        private val MAX_CACHE_BYTES = 128 * 1024 * 1024
    }

    // Second names under which BrochureView reads and trims the cache.
    var currentSize: Int
        get() = usedBytes
        set(value) {
            // Writing through this setter bypasses onSizeChanged, unlike removeBitmap.
            usedBytes = value
        }

    val maxSize: Int
        get() = maxBytes

    val pages: List<BrochureTile>
        get() = imageInfos

    val entries: MutableMap<ImageResolution, MutableMap<Int, Bitmap?>>
        get() = bitmapsByResolution

    var onChangeListener: ((BrochureImageCache) -> Unit)?
        get() = onSizeChanged
        set(value) {
            onSizeChanged = value
        }

    fun remove(index: Int, resolution: ImageResolution, force: Boolean) = removeBitmap(index, resolution, force)

    /**
     * Under this name the lookup still falls back to lower resolutions, while contains and
     * hasImage check only the exact one.
     */
    fun getBitmap(index: Int, resolution: ImageResolution): Pair<Bitmap, ImageResolution>? =
        findFallbackBitmap(index, resolution)

    fun contains(index: Int, resolution: ImageResolution): Boolean = hasBitmap(index, resolution)

    fun hasImage(index: Int, resolution: ImageResolution): Boolean = hasBitmap(index, resolution)
}
