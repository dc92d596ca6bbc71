package app.common

import androidx.annotation.StringRes
import com.sydara.sydara.R

/**
 * messageRes is the string shown for the failure.
 */
sealed class Failure<T : ErrorMessageSource>(@JvmField @StringRes val messageRes: Int) {

    // Java reads the message both as the field and through the getter.
    @StringRes
    fun getMessageRes(): Int = messageRes

    class UnknownFailure<T : ErrorMessageSource> : Failure<T>(R.string.unknown_error)
    class GenericFailure<T : ErrorMessageSource> : Failure<T>(R.string.unknown_error)
    /**
     * Takes its message from the payload instead of the generic one.
     */
    class PayloadFailure<T : ErrorMessageSource>(val payload: T) : Failure<T>(payload.errorMessage)

    /**
     * Null for every case except PayloadFailure.
     */
    fun getError(): T? {

        return (this as? PayloadFailure<T>)?.payload
    }
}
