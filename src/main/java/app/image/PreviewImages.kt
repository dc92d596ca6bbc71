package app.image

import adapter.CompanyLogoViewHolder
import android.graphics.Bitmap
import model.Identifiable

/**
 * Loads the preview image of the bound item (an offer, an alert) at its url and hands the bitmap to setImage, unless
 * the holder has been bound to another item in the meantime (CompanyLogoViewHolder.loadImage).
 */
fun CompanyLogoViewHolder.loadPreviewImage(item: Identifiable<Long>?, url: String?, setImage: (Bitmap) -> Unit) {
    loadImage(item, url, null, setImage)
}
