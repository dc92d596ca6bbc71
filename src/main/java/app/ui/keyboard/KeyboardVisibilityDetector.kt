/*
 * Detects whether the soft keyboard is shown by comparing the root view height with the window's
 * visible frame on every global layout of the activity's first content child. It calls
 * visibilityListener only when the estimate changes.
 */
package app.ui.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class KeyboardVisibilityDetector(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    private val contentView: View
    /**
     * Null until the first layout, so that first layout always reports.
     */
    private var keyboardVisible: Boolean? = null
    private val density: Float
    private val visibleFrame = Rect()

    var visibilityListener: ((Boolean) -> Unit)? = null

    init {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        contentView = root.getChildAt(0)
        density = activity.resources.displayMetrics.density
        // Registration happens in init, so a listener set after the first layout misses that first
        // report.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        contentView.getWindowVisibleDisplayFrame(visibleFrame)
        // Example: density 2.5, root 2000px and visible frame 1100px tall give 900 / 2.5 = 360dp,
        // so the keyboard counts as shown.
        val height = contentView.rootView.height
        // The keyboard counts as shown when more than 200dp of the root view are hidden
        val keyboardShown = (height - (visibleFrame.bottom - visibleFrame.top)) / density > 200f
        if (keyboardVisible == null || keyboardVisible != keyboardShown) {
            keyboardVisible = keyboardShown
            visibilityListener?.invoke(keyboardShown)
        }
    }
}
