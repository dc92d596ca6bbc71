package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in a custom tab. With [newTask] the page opens in a task of its own, outside the
 * app's back stack (a plain view intent, which the browser shows).
 */
fun Context.openCustomTab(url: String, newTask: Boolean) {
    if (!newTask) {
        openCustomTab(this, url)
        return
    }
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        // No app can show the page: nothing opens, as with openCustomTab.
    }
}
