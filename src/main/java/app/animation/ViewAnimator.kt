/*
 * Base class for animating one view through a list of named float items from a subclass. animate()
 * builds a single ValueAnimator with one PropertyValuesHolder per item, attaches the update
 * listener and starts it. cancel() stops any animator set stored in animatorSet, puts each item
 * back at its start value and redraws the view.
 */
package app.animation

import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import animation.AnimatedProperty
import app.shoppinglist2.ViewAnimatorUpdateListener

abstract class ViewAnimator(val view: View) {
    abstract fun getItems(): List<AnimatedItem>
    class AnimatedItem(
        val property: String,
        @JvmField
        val startValue: Float,
        @JvmField
        val endValue: Float,
    ) : AnimatedProperty.Value(startValue) {
        // The animated value is AnimatedProperty.Value's field, which the Java drawing code reads.
        public var currentValue: Float
            get() = value
            set(current) {
                value = current
            }
    }

    @JvmField
    var animatorSet: AnimatorSet? = null
    var startTime: Long = 0

    fun cancel() {
        animatorSet?.cancel()
        animatorSet = null
        // Putting each item back at startValue means a cancelled animation leaves the view drawn
        // in its initial state, not midway.
        getItems().forEach { it.currentValue = it.startValue }
        view.postInvalidateOnAnimation()
    }

    @Suppress("SameParameterValue")
    fun animate(
        duration: Long,
        from: (AnimatedItem) -> Float,
        to: (AnimatedItem) -> Float,
    ): ValueAnimator {
        // from and to pick each item's endpoints; for example from = { it.startValue } and to = {
        // it.endValue } animate each item over its full range.
        val properties = getItems().map { PropertyValuesHolder.ofFloat(it.property, from(it), to(it)) }
        val animator = ValueAnimator()
        animator.setValues(*properties.toTypedArray())
        animator.addUpdateListener(ViewAnimatorUpdateListener(this, animator))
        animator.duration = duration
        animator.start()
        return animator
    }
}
