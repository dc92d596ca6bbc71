/*
 * Feeds each float frame value of the animator into the overlay's selection, anchored at a fixed
 * start point, passing 1.5 times the value and then the value itself.
 */
package app.animation

import android.animation.ValueAnimator
import com.sydara.sydara.v2.ui.brochure.overlay.CustomItemSelector

class OverlayUpdateListener(
    private val overlay: CustomItemSelector,
    private val startX: Float,
    private val startY: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast needs a float animator, such as one from ValueAnimator.ofFloat; any other value
        // type throws here.
        val value = animator.animatedValue as Float
        overlay.setSelection(startX, startY, 1.5f * value, value)
    }
}
