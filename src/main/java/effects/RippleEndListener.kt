package effects

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the ripple when its animation ends or is cancelled, and redraws [view] without it. */
class RippleEndListener(private val ripple: TouchRippleAnimator, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ripple.visible = false
        ripple.animator = null
        view.postInvalidateOnAnimation()
    }
}
