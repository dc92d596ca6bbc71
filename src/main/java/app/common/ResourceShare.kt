package app.common

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Shares a loaded link the way its SourceItem asks for (see ShareHelper.share$default, which does
 * the work); [extraTitle] is a string resource sent as the chooser's title extra.
 */
fun Resource<*>.share(context: Context?, fragmentManager: FragmentManager? = null, extraTitle: Int? = null) {
    ShareHelper.`share$default`(this, context, fragmentManager, extraTitle, null, 0)
}
