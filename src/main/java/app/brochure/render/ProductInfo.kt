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
  @JvmField
  val brochure: Brochure?=null,
  @JvmField
  val brochurePage: BrochurePage? = null,
  @JvmField
  val brochureTag: BrochureTag,
  @JvmField
  val previewImage: Bitmap? = null,
  @JvmField
  val companyLogo: Bitmap? = null,
  @JvmField
  val externalImages: List<Bitmap> = emptyList(),
  @JvmField
  val showSourceBrochure: Boolean = false,
  @JvmField
  val customSelectionInfo: BrochureOverlayData? = null,
  @JvmField
  val imageCount: Int = 0,
  @JvmField
  val publisherName: String? = null,
  @JvmField
  val catalogProduct: ShoppingCatalogProduct? = null
) {
  /**
   * Declared in the body, so it is left out of equals, hashCode, toString and copy parameters. Two
   * infos with equal constructor values are equal regardless of this field. A copy with a new
   * brochureTag recomputes it from that tag.
   */
  val brochureTagId: Long = brochureTag.tagId

  /** [brochureTag] as a field under the name the product screen's Java listeners read it by (body field, like brochureTagId). */
  @JvmField
  val tag: BrochureTag = brochureTag

  /**
   * The info of a product picked in the flip tool: its tag, the crop of the page that shows it
   * and, for a free selection, the selection.
   */
  constructor(
    brochure: Brochure?,
    tag: BrochureTag,
    cropBitmap: Bitmap? = null,
    overlayData: BrochureOverlayData? = null
  ) : this(brochure = brochure, brochureTag = tag, previewImage = cropBitmap, customSelectionInfo = overlayData)

  /**
   * The constructor as the Java emitters call it: every field, then a mask in which bit n set
   * gives field n its default value instead of the one passed.
   */
  constructor(
    brochure: Brochure?,
    brochurePage: BrochurePage?,
    brochureTag: BrochureTag,
    previewImage: Bitmap?,
    companyLogo: Bitmap?,
    externalImages: List<Bitmap>?,
    showSourceBrochure: Boolean,
    customSelectionInfo: BrochureOverlayData?,
    imageCount: Int,
    publisherName: String?,
    catalogProduct: ShoppingCatalogProduct?,
    mask: Int
  ) : this(
    if (mask and 1 != 0) null else brochure,
    if (mask and (1 shl 1) != 0) null else brochurePage,
    brochureTag,
    if (mask and (1 shl 3) != 0) null else previewImage,
    if (mask and (1 shl 4) != 0) null else companyLogo,
    if (mask and (1 shl 5) != 0 || externalImages == null) emptyList() else externalImages,
    if (mask and (1 shl 6) != 0) false else showSourceBrochure,
    if (mask and (1 shl 7) != 0) null else customSelectionInfo,
    if (mask and (1 shl 8) != 0) 0 else imageCount,
    if (mask and (1 shl 9) != 0) null else publisherName,
    if (mask and (1 shl 10) != 0) null else catalogProduct
  )

  companion object {
    /**
     * copy as the Java emitters call it: the info first, then a value for every constructor field
     * in order, then a mask in which bit n set keeps the info's own value of field n (a null tag
     * keeps it too).
     */
    @JvmStatic
    fun copy(
      info: ProductInfo,
      brochure: Brochure?,
      brochurePage: BrochurePage?,
      brochureTag: BrochureTag?,
      previewImage: Bitmap?,
      companyLogo: Bitmap?,
      externalImages: List<Bitmap>?,
      showSourceBrochure: Boolean,
      customSelectionInfo: BrochureOverlayData?,
      imageCount: Int,
      publisherName: String?,
      catalogProduct: ShoppingCatalogProduct?,
      mask: Int
    ): ProductInfo {
      fun keep(field: Int) = mask and (1 shl field) != 0
      return info.copy(
        brochure = if (keep(0)) info.brochure else brochure,
        brochurePage = if (keep(1)) info.brochurePage else brochurePage,
        brochureTag = if (keep(2) || brochureTag == null) info.brochureTag else brochureTag,
        previewImage = if (keep(3)) info.previewImage else previewImage,
        companyLogo = if (keep(4)) info.companyLogo else companyLogo,
        externalImages = if (keep(5) || externalImages == null) info.externalImages else externalImages,
        showSourceBrochure = if (keep(6)) info.showSourceBrochure else showSourceBrochure,
        customSelectionInfo = if (keep(7)) info.customSelectionInfo else customSelectionInfo,
        imageCount = if (keep(8)) info.imageCount else imageCount,
        publisherName = if (keep(9)) info.publisherName else publisherName,
        catalogProduct = if (keep(10)) info.catalogProduct else catalogProduct
      )
    }
  }
}
