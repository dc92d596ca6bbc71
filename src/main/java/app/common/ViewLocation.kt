package app.common

import android.view.View

/** Where the view stands on the screen: x at index 0, y at index 1. */
val View.locationOnScreen: IntArray
    get() = IntArray(2).also { getLocationOnScreen(it) }
