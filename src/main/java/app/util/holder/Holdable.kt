package app.util.holder

/**
 * A value that a [ValueHolder] can hold.
 */
interface Holdable
