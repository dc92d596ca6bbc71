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
     * Half of the app's memory class, capped at MAX_CACHE_BYTES. For example, a memory class of
     * 192 gives 192 * 1024 * 1024 * 0.5 = 96 MiB, while 512 gives 256 MiB, which is cut to 128
     * MiB.
     */
    val maxBytes: Int = run {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val percent = 0.5
        val maxBytes = activityManager.memoryClass * 1024 * 1024 * percent
        min(maxBytes.toInt(), MAX_CACHE_BYTES)
    }

    val resolutionTypes = ImageResolution.values()

    var usedBytes: Int = 0

    var onSizeChanged: ((BrochureImageCache) -> Unit)? = null

    /**
     * One map per ImageResolution, keyed by tile index. A null value counts as "not cached"
     * everywhere.
     */
    val bitmapsByResolution: MutableMap<ImageResolution, MutableMap<Int, Bitmap?>> = resolutionTypes
        .associateWith { mutableMapOf<Int, Bitmap?>() }
        .toMutableMap()

    // Evicts the bitmap only when the cache is full, unless the removal is forced.
    fun removeBitmap(index: Int, resolution: ImageResolution, policy: Boolean) {
        val canRemove = usedBytes >= maxBytes || policy

        if (!canRemove) {
            return
        }

        val map = bitmapsByResolution[resolution] ?: return

        val bitmap = map[index]

        usedBytes -= bitmap.getBitmapSize()

        // The key stays in the map with a null value, so hasBitmap and findFallbackBitmap treat it
        // as absent.
        map[index] = null

        onSizeChanged?.invoke(this)
    }

    // Returns the bitmap at the requested resolution or the nearest lower one that is cached.
    fun findFallbackBitmap(index: Int, resolution: ImageResolution): Pair<Bitmap, ImageResolution>? {
        // Indexing resolutionTypes by ordinal works because values() is in ordinal order. The walk
        // always includes the requested resolution itself.
        for (i in resolution.ordinal downTo 0) {
            val resolutionToCheck = resolutionTypes[i]
            val bitmapMap = bitmapsByResolution[resolutionToCheck]

            if (bitmapMap != null && bitmapMap.containsKey(index) && bitmapMap[index] != null) {
                return Pair(bitmapMap[index]!!, resolutionToCheck)
            }
        }

        return null
    }

    fun hasBitmap(index: Int, resolution: ImageResolution): Boolean {
        val bitmapMap = bitmapsByResolution[resolution]
        return bitmapMap?.get(index) != null
    }

    companion object {
        private val MAX_CACHE_BYTES = 128 * 1024 * 1024
    }
}
