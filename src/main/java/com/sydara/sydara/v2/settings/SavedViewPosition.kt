/*
 * Serializable view position and size, with coordinates derived as size fractions.
 */
package com.sydara.sydara.v2.settings

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class SavedViewPosition(
  val x: Float = 0f,
  val width: Int = 0,
  val y: Float = 0f,
  val height: Int = 0
) {
  /**
   * Zero width gives NaN or infinity.
   */
  val xPercentage: Float = x.div(width)
  val yPercentage: Float = y.div(height)
}
