/*
 * Feeds each frame of a ValueAnimator into one of four drawing targets and then asks the matching
 * view to redraw on the next animation frame. The constructor's argument types fix the kind, and
 * onAnimationUpdate casts target and view back to the types that constructor accepted.
 */
package app.shoppinglist2

import android.animation.ValueAnimator
import android.view.View
import app.animation.ViewAnimator
import app.brochure.cache.EdgeTapHandler
import app.brochure.cache.LongPressHighlight

// The kind is chosen by the constructor used and selects which target gets updated
class ViewAnimatorUpdateListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val view: Any
) : ValueAnimator.AnimatorUpdateListener {

    constructor(state: SpeechIndicatorState, view: View) : this(0, state, view)

    constructor(highlight: LongPressHighlight, view: View) : this(1, highlight, view)

    constructor(tapHandler: EdgeTapHandler, view: View) : this(2, tapHandler, view)

    constructor(animator: ViewAnimator, animation: ValueAnimator) : this(3, animator, animation)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val brochure = target as SpeechIndicatorState
                val view = view as View
                // The animator needs property holders named "radius" (Float) and "alpha" (Int). A
                // missing name gives null, and the cast then throws.
                brochure.velocity = animation.getAnimatedValue("radius") as Float
                brochure.paint.alpha = animation.getAnimatedValue("alpha") as Int
                view.postInvalidateOnAnimation()
            }
            1 -> {
                val highlight = target as LongPressHighlight
                val view = view as View
                // Expects a single-valued float animator whose value is stored as the highlight
                // progress.
                highlight.progress = animation.animatedValue as Float
                view.postInvalidateOnAnimation()
            }
            2 -> {
                val tapHandler = target as EdgeTapHandler
                val view = view as View
                // Expects an int animator, for example one running 255 to 0, whose value becomes
                // the paint alpha.
                tapHandler.paint.alpha = animation.animatedValue as Int
                view.postInvalidateOnAnimation()
            }
            else -> {
                val animator = target as ViewAnimator
                // This shadows the parameter, so values come from the animator passed to the
                // constructor. Each item's property name must match one of its holders.
                val animation = view as ValueAnimator
                animator.getItems().forEach { item ->
                    item.currentValue = animation.getAnimatedValue(item.property) as Float
                }
                animator.view.postInvalidateOnAnimation()
            }
        }
    }
}
