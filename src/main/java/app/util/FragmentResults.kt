package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands result to the listener registered under requestKey on the fragment manager that shows
 * fragment (its parent manager).
 */
fun sendResult(fragment: Fragment, requestKey: String, result: Bundle) {
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}

/**
 * Registers listener for results sent under requestKey by fragments shown through the same
 * manager as fragment (its parent manager), for as long as fragment's lifecycle lasts. The
 * listener gets the key and the result bundle.
 */
fun listenForResult(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Any?) {
    fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { key, result ->
        listener(key, result)
    }
}

/** listenForResult for this fragment, under the name the brochure viewer calls it by. */
fun Fragment.observeFragmentResult(requestKey: String, listener: (String, Bundle) -> Any?) {
    listenForResult(this, requestKey, listener)
}
