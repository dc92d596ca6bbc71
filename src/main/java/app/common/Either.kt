package app.common

/**
 * T is the success type and E the error type, in that order.
 */
sealed class Either<out T, out E> {

    /**
     * Holds the value of a successful operation.
     */
    class Right<out T, out E>(val value: T) : Either<T, E>()

    /**
     * Holds the error of a failed operation
     *
     */
    class Left<out T, out E>(val error: E) : Either<T, E>()
}
