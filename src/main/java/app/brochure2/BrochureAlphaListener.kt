/*
 * Drives FlipToolFragment's brochure from an Int-valued animator, either fading the image or
 * animating its margins.
 */
package app.brochure2

import android.animation.ValueAnimator

// kind 0 updates the brochure image alpha, any other kind updates the brochure margins
class BrochureAlphaListener(
    private val owner: FlipToolFragment,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                owner.brochureView.setImageAlpha(animation.animatedValue as Int)
                owner.brochureView.allowDrawing = true
            }
            else -> {
                // The first two margins stay 0 and the animated value fills the last two; a value
                // of 24 gives (0, 0, 24, 24).
                owner.setBrochureMargins(
                    0,
                    0,
                    animation.animatedValue as Int,
                    animation.animatedValue as Int
                )
            }
        }
    }
}
