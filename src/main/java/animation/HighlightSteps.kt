package animation

import app.animation.ViewAnimator

// The two steps of the hotspot highlight (DrawOverlaysAction plays them one after the other): grow
// moves each animated item from its start value to its end value, shrink moves it back.

object GrowStartAction : (ViewAnimator.AnimatedItem) -> Float {
    override fun invoke(item: ViewAnimator.AnimatedItem): Float = item.startValue
}

object GrowEndAction : (ViewAnimator.AnimatedItem) -> Float {
    override fun invoke(item: ViewAnimator.AnimatedItem): Float = item.endValue
}

object ShrinkStartAction : (ViewAnimator.AnimatedItem) -> Float {
    override fun invoke(item: ViewAnimator.AnimatedItem): Float = item.endValue
}

object ShrinkEndAction : (ViewAnimator.AnimatedItem) -> Float {
    override fun invoke(item: ViewAnimator.AnimatedItem): Float = item.startValue
}
