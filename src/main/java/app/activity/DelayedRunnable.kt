/*
 * Adapts a Kotlin lambda to Runnable so Handler can post it.
 */
package app.activity

class DelayedRunnable(
    private val callback: () -> Unit
) : Runnable {
    override fun run() {
        callback()
    }
}
