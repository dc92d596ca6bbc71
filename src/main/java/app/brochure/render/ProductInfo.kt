package app.brochure.render

import android.graphics.Bitmap

import app.brochure.overlay.BrochureOverlayData

import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.BrochurePage
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct

/**
 * Immutable data class describing a product given by a brochure tag.
 *
 * @param brochure   The brochure where the info comes from.
 * @param brochurePage   The page containing the image related to the tag.
 * @param brochureTag   The [BrochureTag] being loaded.
 * @param previewImage  The image used to represent the product.
 * @param companyLogo  The logo of the company the product is coming from.
 * @param externalImages   Additional images for the product.
 * @param showSourceBrochure   Whether the source brochure of this product is shown.
 * @param customSelectionInfo   Optional custom selection info.
 * @param imageCount   The number of images.
 * @param publisherName The name of the company the product is coming from.
 * @param catalogProduct Optional [ShoppingCatalogProduct].
 */
data class ProductInfo(
  val brochure: Brochure?=null,
  val brochurePage: BrochurePage? = null,
  val brochureTag: BrochureTag,
  val previewImage: Bitmap? = null,
  val companyLogo: Bitmap? = null,
  val externalImages: List<Bitmap> = emptyList(),
  val showSourceBrochure: Boolean = false,
  val customSelectionInfo: BrochureOverlayData? = null,
  val imageCount: Int = 0,
  val publisherName: String? = null,
  val catalogProduct: ShoppingCatalogProduct? = null
) {
  /**
   * Declared in the body, so it is left out of equals, hashCode, toString and copy parameters. Two
   * infos with equal constructor values are equal regardless of this field. A copy with a new
   * brochureTag recomputes it from that tag.
   */
  val brochureTagId: Long = brochureTag.tagId
}
