package app.brochure

import android.view.View

/** Shows this view. */
internal fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides this view and frees its space. */
internal fun View.gone() {
    visibility = View.GONE
}
