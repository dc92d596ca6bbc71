/*
 * Reacts to the end of a fly animation. It runs the callback, then, if a badge view is given,
 * slides it up 8 dp over 120 ms and bounces it back to 0 over 1000 ms. Finally it drops the tag's
 * entry from runningAnimations.
 */
package app.shoppinglist.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator
import app.common.dpToPx

class FlyToCartEndListener(
    private val onEnd: () -> Unit,
    private val view: View?,
    private val tag: String?
): Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        onEnd()
        view?.also {
            val showAnimInitialTy = dpToPx(it.context, 8).toFloat()
            val slideUp = ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, -showAnimInitialTy).apply { duration = 120 }
            val bounce = ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, 0f).apply {
                duration = 1000
                interpolator = BounceInterpolator()
            }
            AnimatorSet().apply {
                play(bounce).after(slideUp)
                start()
            }
        }
        // This removes whatever set is stored under the tag, even one started later with the same
        // tag.
        FlyToCartAnimations.runningAnimations.remove(tag ?: "")
    }

    /**
     * Cancel does nothing here; an AnimatorSet that is cancelled still calls onAnimationEnd
     * afterwards.
     */
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
