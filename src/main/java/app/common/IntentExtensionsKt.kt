package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Starts this intent from [context]. When no app can handle it, [onNotFound] runs instead; without one the
 * intent is silently dropped.
 */
fun Intent.launch(context: Context, onNotFound: (() -> Unit)? = null) {
    if (context !is android.app.Activity) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(this)
    } catch (e: ActivityNotFoundException) {
        onNotFound?.invoke()
    }
}
