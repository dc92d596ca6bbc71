@file:JvmName("ResultBoxes")

package app.common

/**
 * The value that a boxed kotlin.Result holds, for Java callers (which cannot reach Result's own unboxing):
 * the success value, or a kotlin.Result.Failure that holds the exception.
 */
fun unbox(result: Any?): Any? {
    val boxed = result as Result<*>
    val exception = boxed.exceptionOrNull() ?: return boxed.getOrNull()
    return ResultFailure.of(exception)
}

/**
 * A boxed successful kotlin.Result that holds value, for Java code that hands a Result to a Kotlin function.
 */
fun boxSuccess(value: Any?): Any = Result.success(value)

/**
 * A boxed failed kotlin.Result that holds exception, for Java code that hands a Result to a Kotlin function.
 */
fun boxFailure(exception: Throwable): Any = Result.failure<Any?>(exception)
