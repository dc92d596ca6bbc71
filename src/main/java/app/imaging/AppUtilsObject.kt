package app.imaging

import android.content.Context
import android.text.SpannableString
import app.common.ColorScheme
import com.sydara.sydara.R

/**
 * The helpers of AppUtils.kt under the name `AppUtils` that their callers use (Kotlin `AppUtils.x(..)`, Java static
 * calls). Java callers pass the default-arguments mask as the last argument, as the recovered code has it: a set bit
 * means "use the default" for that parameter, counted from the first optional one (1, 2, 4 ... past the required ones).
 */
object AppUtils {

    @JvmStatic
    fun parseColorOrNull(color: String): Int? = color.parseColorOrNull()

    /** Bit 2: dark text color default, bit 4: light text color default. */
    @JvmStatic
    fun buildColorScheme(color: Int, context: Context, darkTextColor: Int, lightTextColor: Int, mask: Int): ColorScheme =
        buildColorScheme(
            color,
            context,
            if (mask and 2 != 0) R.color.textColorSecondary else darkTextColor,
            if (mask and 4 != 0) R.color.textColorPrimaryLight else lightTextColor
        )

    /** Bit 1: primary color default. */
    @JvmStatic
    fun buildDefaultColorScheme(context: Context, primaryColor: Int, mask: Int): ColorScheme =
        buildDefaultColorScheme(context, if (mask and 1 != 0) R.color.colorPrimary else primaryColor)

    @JvmStatic
    fun highlightMatches(originalText: CharSequence, textToHighlight: String, context: Context, highlightColor: Int): SpannableString =
        app.imaging.highlightMatches(originalText, textToHighlight, context, highlightColor)

    @JvmStatic
    fun formatFloat(value: Float, decimalPlace: Int): String = app.imaging.formatFloat(value, decimalPlace)

    @JvmStatic
    fun formatDecimal(value: Float?): String = value.formatDecimal()

    /** The colour as #RRGGBB text (Int.toHexColor). */
    @JvmStatic
    fun toHexColor(color: Int): String = color.toHexColor()

    /** The text with its first letter upper-cased (for spoken input). */
    @JvmStatic
    fun capitalizeFirst(input: String): String = app.imaging.capitalizeFirst(input)

}
