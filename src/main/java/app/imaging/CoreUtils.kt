/*
 * Groups app-wide helpers that Java sees as the CoreUtils class: tagged logging, notification
 * building, AES-CBC encryption of strings, Room coroutine dispatchers, Retrofit response checks
 * and error parsing, camera error mapping, a confirm dialog and precondition checks. The only
 * state is the pair of dispatchers, which each RoomDatabase caches on first access. The response
 * helpers turn failures into IOException, and the two aliases at the end expose them to Java under
 * other names.
 */
@file:JvmName("CoreUtils")

package app.imaging

import android.app.PendingIntent
import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.core.app.NotificationCompat
import androidx.room.RoomDatabase
import app.dialog.DialogData
import com.sydara.sydara.R
import com.sydara.sydara.notification.AppNotificationChannel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal fun logInfo(tag: String, msg: String) {
    // Every log helper routes its tag through addTranportRuntimePrefix, so tag "Net" is logged as
    // "TransportRuntime.Net".
    Log.i(tag.addTranportRuntimePrefix(), msg)
}

internal fun logDebug(tag: String, format: String, arg: Any?) {
    Log.d(tag.addTranportRuntimePrefix(), String.format(format, arg))
}

internal fun logDebug(tag: String, format: String, vararg args: Any?) {
    Log.d(tag.addTranportRuntimePrefix(), String.format(format, *args))
}

internal fun logError(tag: String, msg: String, tr: Throwable) {
    Log.e(tag.addTranportRuntimePrefix(), msg, tr)
}

fun String.addTranportRuntimePrefix(): String {
    return "TransportRuntime.$this"
}

fun buildNotification(context: Context, channel: AppNotificationChannel, @StringRes title: Int? = null, color: Int = R.color.defaultNotificationColor,
                      @StringRes text: Int? = null, @DrawableRes icon: Int = R.drawable.ic_notification_24dp,
                      @StringRes ticker: Int? = null, @StringRes bigText: Int? = null, intent: PendingIntent? = null): NotificationCompat.Builder {
    // Each optional string resource is applied only when non-null; color is a colour resource
    // resolved through the context, and the channel supplies both the channel id and the priority.
    return NotificationCompat.Builder(context, channel.getId(context)).apply {
        setSmallIcon(icon)
        setColor(context.getColor(color))
        setPriority(channel.importance)
        // Auto-cancel removes the notification once the user taps it.
        setAutoCancel(true)
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        title?.let { setContentTitle(context.getString(it)) }
        text?.let { setContentText(context.getString(it)) }
        ticker?.let { setTicker(context.getString(it)) }
        bigText?.let { setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(it))) }
        intent?.let { setContentIntent(it) }
    }
}

// Result is Base64 of the random IV followed by the ciphertext
fun encryptAes(strToEncrypt: String): String {
    val rawData = strToEncrypt.toByteArray()
    // CBC takes an IV of one AES block, 16 bytes, and a fresh random IV on each call makes equal
    // inputs encrypt to different output.
    val ivBytes = ByteArray(16)
    SecureRandom().nextBytes(ivBytes)
    val iv = IvParameterSpec(ivBytes)
    val skeySpec = SecretKeySpec("YOUR_32_BYTE_AES_KEY_PLACEHOLDER".toByteArray(), "AES")
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
    val encrypted = cipher.doFinal(rawData)
    // Writing the IV first lets a reader take the first 16 bytes as IV and the remainder as
    // ciphertext.
    val ivAndEncrypted = ByteArray(ivBytes.size + encrypted.size)
    System.arraycopy(ivBytes, 0, ivAndEncrypted, 0, ivBytes.size)
    System.arraycopy(encrypted, 0, ivAndEncrypted, ivBytes.size, encrypted.size)
    return Base64.getEncoder().encodeToString(ivAndEncrypted)
}

val RoomDatabase.queryDispatcher: CoroutineDispatcher
get() = backingFieldMap.getOrPut("QueryDispatcher") {
    queryExecutor.asCoroutineDispatcher()
} as CoroutineDispatcher

val RoomDatabase.transactionDispatcher: CoroutineDispatcher
get() = backingFieldMap.getOrPut("TransactionDispatcher") {
    transactionExecutor.asCoroutineDispatcher()
} as CoroutineDispatcher

fun <T> Response<T>.runIfSuccessful(callback: () -> Unit) {
    if (isSuccessful) {
        callback.invoke()
    } else {
        // Reading errorBody consumes it, so its text is available only through this message; a
        // failed call never reaches the callback.
        throw IOException("${raw().request} / ${errorBody()?.string()}")
    }
}

fun mapErrorCode(error: CameraAccessExceptionCompat): CameraUnavailableException {
    // Reasons 1 to 5 keep their number, 10001 maps to 6 and every other value to 0, with the
    // original exception passed along as well.
    return when (error.reason) {
        1 -> CameraUnavailableException(1, error)
        2 -> CameraUnavailableException(2, error)
        3 -> CameraUnavailableException(3, error)
        4 -> CameraUnavailableException(4, error)
        5 -> CameraUnavailableException(5, error)
        10001 -> CameraUnavailableException(6, error)
        else -> CameraUnavailableException(0, error)
    }
}

fun <T> Response<T>.parseErrorMessage(): String? {
    return try {
        errorBody()?.string()?.let { json ->
            val jsonObject = JSONObject(json)
            // Three shapes are tried in order: a non-empty "error" string, then the "code" of the
            // first "errors" entry, then a non-zero "errorCode" as text; {"errorCode":42} gives
            // "42", while {"error":""} falls through to the next shape.
            jsonObject.optString("error").ifEmpty { null }
                ?: jsonObject
                    .optJSONArray("errors")?.optJSONObject(0)
                    ?.optString("code")?.ifEmpty { null }
                    ?: jsonObject
                        .optInt("errorCode", 0).takeIf { it != 0 }
                        ?.toString()
        }
    } catch (_: Exception) {
        // Malformed JSON or an unreadable error body yields null, as does a response with no error
        // body.
        null
    }
}

/**
 * A null body throws, which covers failed calls as well as successful responses that carry no
 * body.
 */
fun <T> Response<T>.unwrapBody(): T = body() ?: throw IOException("${raw().request} / ${errorBody()?.string()}")

fun showConfirmDialog(context: Context, dialog: DialogData, actionPositive: () -> Unit, actionNegative: () -> Unit) {
    val builder = MaterialAlertDialogBuilder(context, 0)
    builder.setTitle(dialog.title)
    builder.setMessage(dialog.message)
    builder.setPositiveButton(dialog.positiveButtonText) { _, _ -> actionPositive.invoke() }
    builder.setNegativeButton(dialog.negativeButtonText) { dialogInterface, _ -> dialogInterface.dismiss(); actionNegative.invoke() }
    builder.show()
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

fun checkArgument(expression: Boolean, errorMessage: Any?) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage.toString())
    }
}

/**
 * The value is returned so the check can be used inline, as in val n = checkNonNegative(count).
 */
fun checkNonNegative(value: Int): Int = if (value < 0) {
    throw IllegalArgumentException()
} else {
    value
}

fun isMainThread(): Boolean {
    // Compares thread identity, so it is true only on the thread that owns the main looper.
    return Looper.getMainLooper().thread === Thread.currentThread()
}

fun checkMainThread() {
    checkState(isMainThread(), "Not in application's main thread")
}

fun checkState(expression: Boolean, errorMessage: String) {
    if (!expression) {
        throw IllegalStateException(errorMessage)
    }
}

fun <T> checkNotNull(value: T?, message: Any?): T {
    if (value == null) {
        // A null message still throws, with the text "null".
        throw NullPointerException(message.toString())
    }
    return value
}

/** [unwrapBody] under the name the Java tasks call it by (BackgroundTask, BrochureOverviewTask). */
fun <T> Response<T>.unwrapResponseBody(): T = unwrapBody()

/** [runIfSuccessful] under the name the Java tasks call it by (app.friends.DeferredTask: `CoreUtils.run(response, action)`). */
@JvmName("run")
fun <T> Response<T>.runWhenSuccessful(callback: () -> Unit) = runIfSuccessful(callback)
