package app.helpers

import android.os.Handler
import app.media2.MediaUtils

/**
 * Runs action after delayMillis, dropping whatever this handler still had queued, so only the latest call runs
 * (Kotlin form of MediaUtils.postDelayedOnce).
 */
fun Handler.postDelayedOnce(delayMillis: Long, action: () -> Unit) {
    MediaUtils.postDelayedOnce(this, delayMillis, action)
}
