/*
 * One AnimatorUpdateListener serves several targets: each constructor overload records a kind code
 * with its target, and onAnimationUpdate casts the target back and applies the animator's current
 * value to it. Kinds 0, 1 and 5 read the value as Float and kinds 3 and 4 read it as Int, so
 * pairing one with an animator of the other type throws ClassCastException.
 */
package app.brochure2

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView
import com.sydara.sydara.v2.ui.brochure.BrochureView
import com.sydara.sydara.v2.ui.brochure.overlay.BrochureTagOverlay

// Dispatches to one of six listeners selected by `kind`:
//   0 -> View alpha
//   1 -> MinimizedSpeechRecognitionView scale
//   2 -> BrochureView update
//   3 -> BrochureTagOverlay alphas
//   4 -> Int callback
//   5 -> ImageView scale
class AnimatorUpdateDispatcher private constructor(
    private val kind: Int,
    private val target: Any?
) : ValueAnimator.AnimatorUpdateListener {
    constructor(view: View?) : this(0, view)
    /**
     * An argument statically typed as ImageView resolves to this overload rather than the View?
     * one.
     */
    constructor(view: ImageView) : this(5, view)
    constructor(view: MinimizedSpeechRecognitionView) : this(1, view)
    constructor(view: BrochureView) : this(2, view)
    constructor(view: BrochureTagOverlay) : this(3, view)
    constructor(lambda: (Int) -> Unit) : this(4, lambda)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // A null view makes the update a no-op.
                val v = target as View?
                v?.let { it.alpha = animation.animatedValue as Float }
            }
            1 -> {
                val msrV = target as MinimizedSpeechRecognitionView
                val value = animation.animatedValue as Float
                msrV.microphoneView.scaleX = value
                msrV.microphoneView.scaleY = value
            }
            2 -> {
                val bv = target as BrochureView
                BrochureView.onAnimatorUpdate(bv, animation)
            }
            3 -> {
                val btov = target as BrochureTagOverlay
                // Paint alpha spans 0 to 255, so the animator has to produce Int values, for
                // example from ValueAnimator.ofInt(0, 255).
                val value = animation.animatedValue as Int
                btov.backgroundPaint.alpha = value
                btov.commentTextPaint.alpha = value
                btov.deleteIconPaint.alpha = value
                btov.dividerPaint.alpha = value
                btov.textPaint.alpha = value

                // The redraw is only scheduled for the next frame, so the icon and stroke alphas
                // set after it still appear in that frame.
                btov.view.postInvalidateOnAnimation()
                btov.iconPaint.alpha = value
                btov.strokePaint.alpha = value
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = target as (Int) -> Unit
                lambda(animation.animatedValue as Int)
            }
            5 -> {
                val iv = target as ImageView
                val value = animation.animatedValue as Float
                iv.scaleX = value
                iv.scaleY = value
            }
        }
    }
}
