package app.brochure.overview2

import adapter.CompanyLogoViewHolder
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import model.Identifiable

/** Loads the image at [url] for [item] and hands the bitmap to [action] while the holder still shows that item. */
internal fun CompanyLogoViewHolder.loadImage(item: Identifiable<Long>?, url: String?, action: Function1<Bitmap?, *>) {
    loadImage(item, url, null, false, action)
}

/** Loads the logo at [urlString] of [item] into [view], keeping space at its right. */
internal fun CompanyLogoViewHolder.loadImageInto(view: ImageView, item: Identifiable<Long>?, urlString: String?) {
    loadImageInto(view, item, urlString, true)
}

/**
 * Loads the image at [url] of [item] into [view] as a background; with [blur] it is drawn from a copy scaled down
 * eight times, which softens it.
 */
internal fun CompanyLogoViewHolder.loadBackgroundInto(view: ImageView, item: Identifiable<Long>?, url: String?, blur: Boolean = false) {
    loadImage(item, url, null) { bitmap: Bitmap? ->
        view.setImageBitmap(if (blur && bitmap != null) softened(bitmap) else bitmap)
    }
}

private fun softened(bitmap: Bitmap): Bitmap {
    val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / 8), maxOf(1, bitmap.height / 8), true)
    return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
}

/** Loads the logo at [urlString] of [item] into this view; without an item or a url the view is cleared. */
internal fun ImageView.loadImageInto(item: Identifiable<Long>?, urlString: String?) {
    if (item == null || urlString.isNullOrEmpty()) {
        Glide.with(this).clear(this)
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(urlString).into(this)
}
