/*
 * Draws confetti as coloured circles for each started ConfettiAnimator in particles, recomputing
 * each particle's position, radius and opacity from the animator's current value on every draw.
 * The particles list is shared with AnimationEndListener, which empties it when an animation ends.
 * Each drawn animator invalidates its container, so frames keep being requested while animators
 * remain.
 */
package animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import app.common.dpToPx
import kotlin.math.pow

class ParticleView(context: Context) : View(context) {
    val particles = mutableListOf<ConfettiAnimator>()
    val sizes = arrayOf(0f, 0f)
    init {
        sizes.fill(dpToPx(this.context, 32))
    }
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            particles.forEach { animator ->
                if (animator.isStarted) {
                    animator.particles.forEach { particle ->
                        particle?.let {
                            // animatedValue must be a Float; dividing by 1.4 scales it, so a value
                            // of 0.7 gives t = 0.5.
                            val t = (animator.animatedValue as Float) / 1.4f
                            val p = particle.wobble
                            // Outside its own part of the animation the particle is hidden
                            if (t < p || t > 1f - particle.spin) {
                                particle.alpha = 0f
                            } else {
                                // m is the length of the particle's visible window between its
                                // wobble delay and its spin cutoff; with wobble 0.1, spin 0.2 and
                                // t 0.5, m is 0.7, tt about 0.571 and scaled about 0.8.
                                val m = 1f - p - particle.spin
                                val tt = (t - p) / m
                                val scaled = 1.4f * tt
                                // Fade out during the last 30% of the particle's lifetime
                                particle.alpha =
                                    1f - (if (tt >= 0.7f) (tt - 0.7f) / 0.3f else 0f)
                                val distance = particle.velocity * scaled
                                particle.startX = particle.x + distance
                                // The vertical position subtracts both a squared-distance term
                                // weighted by gravity and a linear term weighted by travel from
                                // the particle's y.
                                particle.startY =
                                    (particle.y - distance.toDouble().pow(2.0) * particle.gravity).toFloat() -
                                        distance * particle.travel
                                particle.baseSize = Interpolation.lerp(
                                    particle.size,
                                    animator.mediumSize,
                                    scaled,
                                    animator.mediumSize
                                )
                            }
                            if (particle.alpha > 0f) {
                                animator.paint.color = particle.color
                                // The colour's own alpha is multiplied by the fade, so 255 at fade
                                // 0.5 becomes 127.
                                animator.paint.alpha = (Color.alpha(particle.color) * particle.alpha).toInt()
                                canvas.drawCircle(particle.startX, particle.startY, particle.baseSize, animator.paint)
                            }
                        }
                    }
                    animator.container.invalidate()
                }
            }
        }
    }
}
