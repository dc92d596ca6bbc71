package app.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads remote images through Glide as bitmaps for the views that draw them themselves (logos, banners, previews).
 *
 * The callback gets the bitmap on the main thread, or null when neither [imageUrl] nor [fallbackUrl] could be
 * loaded (also when both are null). Java callers use the forms that end in a defaults mask: a set bit means "use the
 * default" for that parameter, counted from [fallbackUrl] (1) onwards.
 */
object ImageLoader {

    /**
     * Loads [imageUrl] (or, when it fails, [fallbackUrl]) and hands the bitmap or null to [onLoaded].
     * [refresh] fetches it anew past the caches; [circle] crops it to a circle; [centerCrop] crops it to the
     * requested box; [fromCacheOnly] never goes to the network; [animate] keeps Glide's animation.
     */
    @JvmStatic
    fun load(
        glide: RequestManager,
        fallbackUrl: String? = null,
        imageUrl: String?,
        refresh: Boolean = false,
        circle: Boolean = false,
        centerCrop: Boolean = false,
        fromCacheOnly: Boolean = false,
        animate: Boolean = false,
        onLoaded: (Bitmap?) -> Any?
    ) {
        if (imageUrl.isNullOrEmpty() && fallbackUrl.isNullOrEmpty()) {
            onLoaded(null)
            return
        }
        var request = options(glide.asBitmap().load(imageUrl ?: fallbackUrl), refresh, circle, centerCrop, fromCacheOnly, animate)
        if (imageUrl != null && !fallbackUrl.isNullOrEmpty()) {
            request = request.error(options(glide.asBitmap().load(fallbackUrl), refresh, circle, centerCrop, fromCacheOnly, animate))
        }
        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onLoaded(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** [load] with a defaults mask, for Java callers. */
    @JvmStatic
    fun load(
        glide: RequestManager, fallbackUrl: String?, imageUrl: String?, refresh: Boolean, circle: Boolean,
        centerCrop: Boolean, fromCacheOnly: Boolean, animate: Boolean, onLoaded: (Bitmap?) -> Any?, mask: Int
    ) = load(
        glide,
        if (mask and 1 != 0) null else fallbackUrl,
        if (mask and 2 != 0) null else imageUrl,
        if (mask and 4 != 0) false else refresh,
        if (mask and 8 != 0) false else circle,
        if (mask and 16 != 0) false else centerCrop,
        if (mask and 32 != 0) false else fromCacheOnly,
        if (mask and 64 != 0) false else animate,
        onLoaded
    )

    /** The same as the masked [load], under the name some Java callers use. */
    @JvmStatic
    @JvmName("load\$default")
    fun loadWithDefaults(
        glide: RequestManager, fallbackUrl: String?, imageUrl: String?, refresh: Boolean, circle: Boolean,
        centerCrop: Boolean, fromCacheOnly: Boolean, animate: Boolean, onLoaded: (Bitmap?) -> Any?, mask: Int
    ) = load(glide, fallbackUrl, imageUrl, refresh, circle, centerCrop, fromCacheOnly, animate, onLoaded, mask)

    /** The same as the masked [load], under the name some Java callers use. */
    @JvmStatic
    fun loadBitmap(
        glide: RequestManager, fallbackUrl: String?, imageUrl: String?, refresh: Boolean, circle: Boolean,
        centerCrop: Boolean, fromCacheOnly: Boolean, animate: Boolean, onLoaded: (Bitmap?) -> Any?, mask: Int
    ) = load(glide, fallbackUrl, imageUrl, refresh, circle, centerCrop, fromCacheOnly, animate, onLoaded, mask)

    /**
     * Loads [imageUrl] and waits for it; call it off the main thread. Null when the url is empty or the load fails.
     */
    @JvmStatic
    fun load(glide: RequestManager, imageUrl: String?): Bitmap? {
        if (imageUrl.isNullOrEmpty()) return null
        return try {
            glide.asBitmap().load(imageUrl).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /** Puts [imageUrl] into Glide's caches ahead of its display; an empty url is skipped. */
    @JvmStatic
    fun preload(glide: RequestManager, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) return
        glide.load(imageUrl).preload()
    }

    private fun options(
        request: RequestBuilder<Bitmap>, refresh: Boolean, circle: Boolean, centerCrop: Boolean,
        fromCacheOnly: Boolean, animate: Boolean
    ): RequestBuilder<Bitmap> {
        var result = request
        if (refresh) result = result.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        if (centerCrop) result = result.centerCrop()
        if (circle) result = result.circleCrop()
        if (fromCacheOnly) result = result.onlyRetrieveFromCache(true)
        if (!animate) result = result.dontAnimate()
        return result
    }
}
