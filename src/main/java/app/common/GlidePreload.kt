@file:JvmName("GlidePreload")

package app.common

import com.bumptech.glide.RequestManager

/** Loads the image at [url] into Glide's caches ahead of its first display; nothing happens without a url. */
fun RequestManager.preloadImage(url: String?) {
    if (url.isNullOrEmpty()) return
    load(url).preload()
}
