/*
 * Finds brochure tags in two ways: it asks the user API for a single tag, or it searches the pages
 * of a brochure held in BrochureRepository.
 */
package app.brochure.render

import android.util.LruCache

import app.api.UserApi
import app.brochure.loader.BrochureRepository

import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.product.BrochureTag

class BrochureTagRepository(
  private val brochureRepository: BrochureRepository,
  private val sydaraApi: UserApi
) {

  /**
   * Keeps at most three tags, evicting the least recently used.
   */
  private val tagCache = LruCache<Long, BrochureTag>(3)

  /**
   * On a cache miss, execute() makes a blocking call; a null body throws and is not cached.
   */
  fun getTag(tagId: Long): BrochureTag = tagCache[tagId]
    ?: sydaraApi.getOverlayData(tagId).execute().body()?.also { tagCache.put(tagId, it) }
    ?: throw IllegalStateException()

  /**
   * If the brochure is unknown or no page holds the id, this throws; with duplicates, the first
   * tag in page order wins.
   */
  fun findBrochureAndTag(brochureId: Long, tagId: Long): Pair<Brochure, BrochureTag> {
    val brochure = brochureRepository.getBrochure(brochureId) ?: throw IllegalArgumentException()
    val tag = brochure.pages
      .flatMap { page -> page.tags }
      .firstOrNull { tag -> tag.tagId == tagId }
      ?: throw IllegalArgumentException()
    return brochure to tag
  }

  /** Every tag on the pages of a stored brochure, in page order; none when the brochure is unknown. */
  fun getAllTagsForBrochureId(brochureId: Long): List<BrochureTag> =
    brochureRepository.getBrochure(brochureId)?.pages?.flatMap { page -> page.tags } ?: emptyList()
}
