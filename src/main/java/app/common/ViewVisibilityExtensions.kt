package app.common

import android.view.View
import androidx.core.view.isVisible

/**
 * Shows the view only when there is a value for it, and then binds that value to it; a null value hides the
 * view and binds nothing, so a recycled row never keeps an old value visible.
 */
fun <V : View, T> V.setViewVisibilityNullAware(value: T?, bind: V.(T) -> Unit) {
    isVisible = value != null
    if (value != null) {
        bind(value)
    }
}
