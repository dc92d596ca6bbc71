package app.common

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/**
 * Colours derived from one company or app colour (see app.imaging.buildColorScheme): the colour itself, a faint
 * tint of it, a light background of the same hue, the text colour readable on it, and whether the colour is dark.
 * Java code reads the values as fields.
 */
data class ColorScheme(
    @JvmField @ColorInt val color: Int = 0,
    @JvmField @ColorInt val background: Int = 0,
    @JvmField @ColorInt val backgroundColor: Int = 0,
    @JvmField @ColorInt val textColor: Int = 0,
    @JvmField val isDark: Boolean = false
) {
    /** The colour as a tint for icons and buttons, the same in every state. */
    @JvmField
    val tint: ColorStateList = ColorStateList.valueOf(color)

    /**
     * The same values under the names the catalog views read (ShoppingCatalogProductView,
     * CatalogProductAdapter): the colour is the primary and accent colour, the text colour the one
     * on it, and the tint the active tint.
     */
    @JvmField
    val primaryColor: Int = color
    @JvmField
    val accentColor: Int = color
    @JvmField
    val onPrimaryColor: Int = textColor
    @JvmField
    val activeTint: ColorStateList = tint
}
