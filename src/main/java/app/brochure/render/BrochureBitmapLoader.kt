/*
 * Loads bitmaps with Glide for three cases: a tag's own image, the part of a page image that shows
 * a product, and a page image cropped to a tag. Every method waits on its Glide future with get(),
 * so each call blocks until the load ends or fails. loadPageBitmap reads only from Glide's cache.
 * When that gives no result, it downloads the tag's fallback URL through loadBitmap.
 */
package app.brochure.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.product.BrochureTag

import java.io.File

/**
 * Loads [Bitmap]s according to their context within a brochure.
 */
internal class BrochureBitmapLoader(context: Context) {

  /**
   * One request manager, shared by every load method.
   */
  private val glide: RequestManager = Glide.with(context)

  /**
   * Null when the tag has no image URL; otherwise a full download through loadBitmap.
   */
  fun loadTagBitmap(tag: BrochureTag): Bitmap? =
    tag.imageUrl?.let { loadBitmap(it) }

  /**
   * When the tag gives no clipping rect, returns null and decodes nothing; without a page, throws
   * if there is no preview image.
   */
  fun loadProductBitmap(productInfo: ProductInfo): Bitmap? {
    return with(productInfo) {
      if (brochurePage != null) {
        // ListSizeFunction returns lastIndex of the list it receives, so for a list of three
        // entries it picks index 2.
        val imageUrl = brochurePage.buildImageUrl(ListSizeFunction)
        val file =
          glide.`as`(File::class.java)
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .load(imageUrl)
            .submit()
            .get()

        val fullImage = BitmapRegionDecoder.newInstance(file.absolutePath, true)
        try {
          // roundOut widens the float rect to the smallest integer rect that contains it, so edges
          // 10.4 and 20.6 become 10 and 21.
          brochureTag.getClippingRect(fullImage.width, fullImage.height)
            ?.let { Rect().also(it::roundOut) }
            ?.let { fullImage.decodeRegion(it, null) }
        } finally {
          // Runs whether decodeRegion returns or throws. The region bitmap already returned does
          // not depend on the decoder.
          fullImage.recycle()
        }
      } else {
        previewImage ?: throw IllegalStateException()
      }
    }
  }

  fun loadPageBitmap(brochure: Brochure?, brochureTag: BrochureTag): Bitmap? {
    // If the brochure is null, no page matches the tag, or all three cache lookups fail, the elvis
    // falls through to a network download of the fallback URL.
    return brochure?.findPageByTag(brochureTag)
      ?.let { page ->
        // Tries up to three page images, starting with the last one; failures are ignored.
        fun loadBitmap(attempt: Int): Bitmap? {
          // attempt 0 picks the last index, 1 the one before it, 2 the third from the end.
          val url = page.buildImageUrl(ReverseIndexSelector(attempt))
          val bitmap = try {
            glide.asBitmap()
              .load(url)
              .apply(RequestOptions().onlyRetrieveFromCache(true))
              .submit()
              .get()
          } catch (e: Exception) {
            null
          }

          return when {
            bitmap == null && attempt < 2 -> loadBitmap(attempt + 1)
            else -> bitmap
          }
        }

        loadBitmap(0)?.let { brochureTag.cropBitmap(it) ?: throw IllegalStateException() }
      } ?: loadBitmap(brochureTag.getFallbackImageUrl())
  }

  /**
   * FIT_CENTER keeps the aspect ratio within 2048×2048, so a 4096×3072 source loads as 2048×1536.
   * Failures come out of get() as exceptions.
   */
  fun loadBitmap(
    url: String,
    onFutureTargetCreated: (FutureTarget<Bitmap>) -> Unit = ignoreResult
  ): Bitmap {
    val futureTarget: FutureTarget<Bitmap> = glide.asBitmap()
      .load(url)
      .apply(
        RequestOptions()
          .override(2048, 2048)
          .downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.FIT_CENTER)
      )
      .submit()

    // The callback gets the target before the blocking get, so the caller holds it while the load
    // runs.
    futureTarget.run(onFutureTargetCreated)
    return futureTarget.get()
  }
}
