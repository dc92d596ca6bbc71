package app.common

/**
 * T is the success type and E the error type, in that order.
 */
sealed class Either<out T, out E> {

    /**
     * Holds the value of a successful operation.
     */
    class Right<out T, out E>(@JvmField val value: T) : Either<T, E>() {
        // Java reads the value both as the field and through the getter.
        fun getValue(): T = value
    }

    /**
     * Holds the error of a failed operation
     *
     */
    class Left<out T, out E>(@JvmField val error: E) : Either<T, E>() {
        // Java reads the error both as the field and through the getter.
        fun getError(): E = error
    }
}
