package effects

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Shows the ripple from its start radius when its animation starts. */
class RippleStartListener(private val ripple: TouchRippleAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        ripple.radius = ripple.startRadius
        ripple.visible = true
    }
}
