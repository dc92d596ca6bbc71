package app.util.timeout

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okio.Timeout

open class DeadlineTimeout : Timeout() {
    private var deadlineNanos: Long = 0

    private var inQueue: Boolean = false

    private var next: DeadlineTimeout? = null

    /**
     * Returns an [IOException] to represent a timeout. Override this to customize.
     */
    open fun newTimeoutException(cause: IOException?): IOException {
        val e = InterruptedIOException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    /** Called by the watchdog thread once this timeout has expired. */
    open fun timedOut() {}

    /**
     * Invoke when you're ready to interact with a source or sink. After your interaction is
     * complete invoke [exit].
     */
    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        if (timeoutNanos == 0L && !hasDeadline) {
            return  // No timeout and no deadline? Don't bother with the queue.
        }

        // The class lock guards head and every next link, and it is the monitor the watchdog waits
        // on.
        synchronized(DeadlineTimeout::class.java) {
            check(!inQueue) { "Unbalanced enter/exit" }
            inQueue = true
            scheduleTimeout(this, timeoutNanos, hasDeadline)
        }
    }

    private fun scheduleTimeout(
        node: DeadlineTimeout,
        timeoutNanos: Long,
        hasDeadline: Boolean
    ) {
        // Start the watchdog thread and create the head node when the first timeout is scheduled.
        if (head == null) {
            head = DeadlineTimeout()
            // The thread is a daemon, so a pending timeout never keeps the JVM alive.
            DeadlineTimeout.WatchdogThread().start()
        }

        val now = System.nanoTime()
        if (timeoutNanos != 0L && hasDeadline) {
            // Compute the earliest event; either timeout or deadline.
            node.deadlineNanos = now + minOf(timeoutNanos, deadlineNanoTime() - now)
        } else if (timeoutNanos != 0L) {
            node.deadlineNanos = now + timeoutNanos
        } else if (hasDeadline) {
            node.deadlineNanos = deadlineNanoTime()
        } else {
            // Unreachable, because enter returns early when there is neither a timeout nor a
            // deadline.
            throw AssertionError()
        }

        // Insert the node in sorted order.
        val remainingNanos = node.deadlineNanos - now
        var prev = head!!
        while (true) {
            // Comparing remaining times relative to now, not raw nanoTime values, keeps the order
            // right if nanoTime wraps.
            if (prev.next == null || remainingNanos < prev.next!!.deadlineNanos - now) {
                node.next = prev.next
                prev.next = node
                // The watchdog only waits for the first node, so only a new front node can shorten
                // its wait.
                if (prev === head) {
                    (DeadlineTimeout::class.java as Object).notify() // Wake up the watchdog when inserting at the front.
                }
                break
            }
            prev = prev.next!!
        }
    }

    /**
     * Invoke after interacting with a source or sink. This may return true if a timeout was
     * initiated while this watchdog was in use.
     */
    fun exit(): Boolean {
        synchronized(DeadlineTimeout::class.java) {
            // enter skips the queue when there is no timeout, so exit reports no timeout in that
            // case.
            if (!inQueue) return false
            inQueue = false
            return cancelScheduledTimeout(this)
        }
    }

    /**
     * Returns true if the timeout occurred.
     */
    private fun cancelScheduledTimeout(node: DeadlineTimeout): Boolean {
        // Remove the node from the linked list.
        var prev = head
        while (prev != null) {
            if (prev.next === node) {
                prev.next = node.next
                node.next = null
                // The node was still queued, so the watchdog never fired it.
                return false
            }

            prev = prev.next
        }

        // The node is no longer queued, so the watchdog already removed it.
        return true
    }

    class WatchdogThread : Thread("Okio Watchdog") {
        init {
            isDaemon = true
        }

        override fun run() {
            while (true) {
                try {
                    var timedOut: DeadlineTimeout? = null
                    synchronized(DeadlineTimeout::class.java) {
                        timedOut = awaitTimeout()

                        // The queue is completely empty. Let this thread exit and let another watchdog thread
                        // get created on the next call to scheduleTimeout().
                        if (timedOut === head) {
                            // Clearing head makes the next scheduleTimeout start a fresh watchdog
                            // thread.
                            head = null
                            return
                        }
                    }

                    // Close the timed out node; without one, try again.
                    timedOut?.timedOut()
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    companion object {
        /** How long the watchdog thread waits on an empty queue before it exits. */
        private val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
        private val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        /**
         * Head of the queue of pending timeouts, sorted by deadline and guarded by the
         * DeadlineTimeout class lock. Its next field points to the first pending timeout.
         */
        private var head: DeadlineTimeout? = null

        /**
         * Returns the timeout that should be diagnosed as timed out next, the head node when the
         * queue stayed empty for the idle timeout, or null when nothing is due yet.
         */
        @Throws(InterruptedException::class)
        fun awaitTimeout(): DeadlineTimeout? {
            // Get the next eligible node.
            val node = head!!.next
            val startNanos = System.nanoTime()

            // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
            if (node == null) {
                (DeadlineTimeout::class.java as Object).wait(IDLE_TIMEOUT_MILLIS)
                // wait can return early on notify or spuriously, so elapsed time is rechecked
                // before the idle exit.
                return if (head!!.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS) {
                    head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = node.deadlineNanos - startNanos

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                // The wait is split into millis and leftover nanos, so 1,500,000 ns becomes
                // wait(1, 500000).
                val waitMillis = waitNanos / 1000000L
                (DeadlineTimeout::class.java as Object).wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                // Returning null makes the watchdog re-read the queue, which may have changed
                // during the wait.
                return null
            }

            // The head of the queue has timed out. Remove it.
            head!!.next = node.next
            node.next = null
            return node
        }
    }
}
