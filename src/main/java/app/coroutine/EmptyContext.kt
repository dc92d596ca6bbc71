/*
 * A coroutine context element that carries no data and is keyed by its own companion object.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

class EmptyContext : CoroutineContext.Element {
    override val key: CoroutineContext.Key<EmptyContext>
        get() = Key

    companion object Key : CoroutineContext.Key<EmptyContext>
}
