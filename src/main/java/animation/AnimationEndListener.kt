/*
 * When an animation ends, removes every animator from the view's particle list, not just the
 * finished one, and redraws the now empty view.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AnimationEndListener(val view: ParticleView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.particles.remove(animation)
        view.particles.clear()
        view.invalidate()
    }

}
