package app.brochure.render

import android.graphics.Bitmap

import com.bumptech.glide.request.FutureTarget

/** Does nothing with the created [FutureTarget]. */
internal object ignoreResult : (FutureTarget<Bitmap>) -> Unit {
  /**
   * This is the default callback for loadBitmap, so callers that have no use for the target can
   * omit it.
   */
  override fun invoke(futureTarget: FutureTarget<Bitmap>) = Unit
}
