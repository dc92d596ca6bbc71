package animation

/** Interpolation used by the confetti particles of [ParticleView]. */
object Interpolation {

    /**
     * Moves from [base] by [fraction] of the distance between [value] and [start]:
     * base + (value - start) * fraction. A fraction of 0 gives base; with base == start, a
     * fraction of 1 gives value.
     */
    fun lerp(value: Float, start: Float, fraction: Float, base: Float): Float =
        base + (value - start) * fraction
}
