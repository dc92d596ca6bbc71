package animation

/** Names for animated values that the overlay drawing reads. */
class AnimatedProperty private constructor() {
    /**
     * A float that an animation moves: draws read [value] while the animation runs
     * (ViewAnimator.AnimatedItem is one).
     */
    open class Value(@JvmField var value: Float)
}
