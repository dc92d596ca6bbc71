package extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.sydara.sydara.R

/**
 * The colours of a bar drawn on a background colour: the background itself ([barBg]), whether it
 * counts as dark ([darkBg]), the colour of the title on it ([barTitle]) and that colour as a tint
 * for icons ([tintStateList]).
 */
class ColorScheme(
    val barBg: Int,
    val darkBg: Boolean,
    val barTitle: Int,
    val tintStateList: ColorStateList,
)

/**
 * Builds the bar colours for this background colour. A background of luminance below one half is
 * dark and gets a white title; a light one gets the primary text colour.
 */
fun Int.buildColorScheme(context: Context): ColorScheme {
    val dark = ColorUtils.calculateLuminance(this) < 0.5
    val title = if (dark) Color.WHITE else ContextCompat.getColor(context, R.color.textColorPrimary)
    return ColorScheme(this, dark, title, ColorStateList.valueOf(title))
}
