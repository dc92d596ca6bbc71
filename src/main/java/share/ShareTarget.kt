package share

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What a share option's button shows: its label, its tint and its icon.
 */
data class ShareTarget(
    @StringRes val label: Int,
    @ColorRes val tintRes: Int,
    @DrawableRes val iconRes: Int
)
