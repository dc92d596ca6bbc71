package app.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the image at [url] as a bitmap and hands it to [onBitmap] on the main thread.
 * [refresh] skips the caches and fetches it anew; [circle] crops it to a circle; without [loadAnimation] Glide's
 * animation is switched off. A failed or empty load gives no call.
 */
fun RequestManager.load(
    url: String?,
    refresh: Boolean = false,
    loadAnimation: Boolean = false,
    circle: Boolean = false,
    onBitmap: (Bitmap) -> Unit
) {
    var request = asBitmap().load(url)
    if (refresh) {
        request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    if (circle) {
        request = request.circleCrop()
    }
    if (!loadAnimation) {
        request = request.dontAnimate()
    }
    request.into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    })
}
