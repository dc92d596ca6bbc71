package app.common

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.text.AnnotationSpannable
import android.os.VibrationEffect

/*
 * Receiver forms of the helpers in ContextUtilsKt and ViewExtensionsKt, for the Kotlin callers that call them
 * on a Context or a View.
 */

fun Context.dpToPx(pixel: Int): Float = dpToPx(this, pixel)

fun Context.dpToPxInt(pixel: Int): Int = dpToPxInt(this, pixel)

fun Context.colorOf(@ColorRes colorRes: Int): Int = getColorCompat(this, colorRes)

/** The id of the resource [name] of [resourceType] in this app, 0 when there is none. */
fun Context.getIdByName(name: String, resourceType: String): Int = getResourceId(this, name, resourceType)

fun View.heightWithMargins(): Int = getHeightWithMargins()

fun View.verticalMargins(): Int = getVerticalMargins()

fun getColorCompat2(context: Context, @ColorRes colorRes: Int): Int = context.getColorCompat2(colorRes)

@JvmName("formatStyledTextOn")
fun Context.formatStyledText(@StringRes valueResId: Int, vararg values: String): AnnotationSpannable =
    formatStyledText(this, valueResId, *values)

@JvmName("vibrateOn")
fun Context.vibrate(length: Long = 100, amplitude: Int = VibrationEffect.DEFAULT_AMPLITUDE) = vibrate(this, length, amplitude)

@JvmName("hideKeyboardOf")
fun View.hideKeyboard() = hideKeyboard(this)

@JvmName("getColorCompatOf")
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = getColorCompat(this, colorRes)

fun Context.showToastRes(@androidx.annotation.StringRes textId: Int, duration: Int = android.widget.Toast.LENGTH_LONG) =
    showToastRes(this, textId, duration)

/** The validity text of a brochure, from the days until it starts and the days it has left. */
fun Context.validityLabel(differenceInDays: Int, remainingDays: Int): String = validityLabel(this, differenceInDays, remainingDays)
