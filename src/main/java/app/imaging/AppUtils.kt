/*
 * Collects independent helpers that share no state: an OkHttp Authorization header setter, colour
 * parsing and hex formatting, a light or dark colour scheme derived from one colour, whitespace
 * folding, case-insensitive highlighting, first-letter capitalisation, number formatting, an
 * object tag for debug text and a map marker bitmap. Only buildDefaultColorScheme calls another
 * helper, passing a resolved primary colour on to buildColorScheme.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.common.ColorScheme
import app.common.Either
import app.common.Failure
import app.common.ResultError
import app.common.getColorCompat2
import com.sydara.sydara.R
import com.google.maps.android.ui.IconGenerator
import okhttp3.Request
import java.util.Locale
import java.util.regex.Pattern

fun Request.Builder.addBearerToken(token: String): Request.Builder {
    // Removing first keeps a single Authorization header, since addHeader alone would add a second
    // value beside any existing one.
    removeHeader("Authorization")
    addHeader("Authorization", "Bearer " + token)
    return this
}



@ColorInt
fun String.parseColorOrNull(): Int? {
    // Color.parseColor throws on unknown names or malformed hex, and that failure becomes null
    // here.
    return try {
        Color.parseColor(this)
    } catch (_: Exception) {
        null
    }
}

fun normalizeWhitespace(input: CharSequence): String {
    // Each run of whitespace, newlines and tabs included, becomes one space and the ends are not
    // trimmed, so "  a\n\tb " yields " a b ".
    return Pattern.compile("\\s+")
        .matcher(input)
        .replaceAll(" ")
}

fun highlightMatches(originalText: CharSequence, textToHighlight: String, context: Context, highlightColor: Int): SpannableString {
    val highlightedText = SpannableString(originalText)

    var startIndex = 0
    // Both sides are lowercased with Locale.ROOT for a case-insensitive match; this first search
    // only decides whether the loop runs at all, and the loop repeats it from index 0.
    var indexOfSearchText = originalText.toString().lowercase(Locale.ROOT).indexOf(textToHighlight.lowercase(Locale.ROOT))

    while (startIndex < originalText.length && indexOfSearchText != -1) {
        indexOfSearchText = originalText.toString().lowercase(Locale.ROOT).indexOf(textToHighlight.lowercase(Locale.ROOT), startIndex)

        if (indexOfSearchText == -1) {
            break
        }

        val backgroundColor = BackgroundColorSpan(
            context.getColorCompat2(
                highlightColor
            )
        )
        highlightedText.setSpan(backgroundColor, indexOfSearchText, indexOfSearchText + textToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Stepping one past the match start lets matches overlap: "aaa" with "aa" highlights from
        // 0 and from 1, and "Banana" with "an" highlights 1 until 3 and 3 until 5 before the
        // search from 4 fails and breaks the loop.
        startIndex = indexOfSearchText + 1
    }

    return highlightedText
}

fun capitalizeFirst(input: String): String {
    if (input.isNotEmpty()) {
        return buildString {
            val symbolToUpperCase = input[0]
            append(
                if (symbolToUpperCase.isLowerCase()) {
                    val symbolToUpperCaseStr = symbolToUpperCase.toString().uppercase(Locale.getDefault())
                    // A multi-character uppercase such as "SS" for 'ß' keeps its first letter
                    // upper and lowercases the rest, so "ßen" becomes "Ssen".
                    if (symbolToUpperCaseStr.length > 1) {
                        if (symbolToUpperCase == '\u0149') { // ŉ keeps its full uppercase form
                            symbolToUpperCaseStr
                        } else {
                            symbolToUpperCaseStr[0] + symbolToUpperCaseStr.substring(1).lowercase(Locale.ROOT)
                        }
                    } else {
                        // When root and locale uppercase agree the title-case form is used, so 'ǆ'
                        // becomes 'ǅ' rather than 'Ǆ'; when they differ, as 'i' giving 'İ' under a
                        // Turkish locale, the locale result is kept.
                        val notDefaultUpperCase = symbolToUpperCase.toString().uppercase(Locale.ROOT) == symbolToUpperCaseStr
                        if (notDefaultUpperCase) {
                            Character.toTitleCase(symbolToUpperCase).toString()
                        } else {
                            symbolToUpperCaseStr
                        }
                    }
                } else symbolToUpperCase.toString()
            )
            append(input.substring(1))
        }
    }
    return input
}

fun buildColorScheme(@ColorInt color: Int, context: Context, @ColorRes darkTextColor: Int = R.color.textColorSecondary, @ColorRes lightTextColor: Int = R.color.textColorPrimaryLight): ColorScheme {
    // Alpha 12 out of 255 gives a tint of roughly 5% opacity.
    val background = ColorUtils.setAlphaComponent(color, 12)

    // same hue and saturation, lightness raised to 95%
    val hslBackground = FloatArray(3)
    ColorUtils.colorToHSL(color, hslBackground)
    hslBackground[2] = 0.95f

    val backgroundColor = ColorUtils.HSLToColor(hslBackground)
    // Luminance runs from 0 for black to 1 for white; at or below 0.63 the colour counts as dark,
    // so black gets lightTextColor and white gets darkTextColor.
    val isDark = ColorUtils.calculateLuminance(color) <= 0.63
    val textColorRes = if (isDark) lightTextColor else darkTextColor
    val textColor = context.getColorCompat2(textColorRes)

    return ColorScheme(color, background, backgroundColor, textColor, isDark)
}

fun buildDefaultColorScheme(context: Context, @ColorRes primaryColor: Int = R.color.colorPrimary): ColorScheme {
    val color = context.getColorCompat2(primaryColor)

    return buildColorScheme(color, context)
}

fun Context.createMarkerBitmap(title: String?): Bitmap {
    val markerIcon = IconGenerator(this)
    val view = LayoutInflater.from(this).inflate(R.layout.item_custom_map_view, null)

    // Without a title the city drawable is shown; with one only the text is set and the image
    // stays as the layout defines it.
    if (title.isNullOrEmpty()) {
        view.findViewById<ImageView>(R.id.iv_marker).setImageDrawable(getDrawable(R.drawable.ic_google_mark_city))
    } else {
        view.findViewById<TextView>(R.id.tv_marker_title).text = title
    }

    markerIcon.setContentView(view)
    markerIcon.setBackground(null)

    return markerIcon.makeIcon(title)
}

fun formatFloat(value: Float, decimalPlace: Int): String {
    return String.format(Locale.getDefault(), "%,.${decimalPlace}f", value)
}

fun appendClassTag(obj: Any?, builder: StringBuilder) {
    if (obj == null) {
        builder.append("null")
    } else {
        var simpleName = obj.javaClass.simpleName
        if (simpleName.length <= 0) {
            // anonymous classes have no simple name, use the last part of the full name
            simpleName = obj.javaClass.name
            val lastDot = simpleName.lastIndexOf('.')
            if (lastDot > 0) {
                simpleName = simpleName.substring(lastDot + 1)
            }
        }
        builder.append(simpleName)
        // The brace is not closed here, so the output looks like "Foo{1b6d3586".
        builder.append('{')
        builder.append(Integer.toHexString(System.identityHashCode(obj)))
    }
}

fun Float?.formatDecimal(): String {
    // Null, zero and negative values give an empty string; positives always use German separators,
    // so 1234.5f becomes "1.234,50" whatever the device locale.
    return if ((this ?: 0f) > 0f) String.format(Locale.GERMANY, "%,.2f", this) else ""
}

fun @receiver:ColorInt Int.toHexColor(): String {
    // Masking with 0xFFFFFF drops the alpha byte, so 0x80FF0000 becomes "#FF0000".
    return "#%06X".format(0xFFFFFF and this)
}
