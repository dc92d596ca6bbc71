package kotlinx.coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** Marks that a context holds no thread context elements. */
@JvmField
val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

/**
 * Restores thread context.
 * @param oldState previously saved state, result of [updateThreadContext].
 */
fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // This is the sentinel from updateThreadContext for a context with no elements, so there is
    // nothing to undo.
    if (oldState === noThreadElements) return
    // restore every saved element, last one first
    if (oldState is ThreadState) {
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
        return
    }
    // With exactly one element, oldState is that element's own saved value, so the element is
    // found again and restores it.
    @Suppress("UNCHECKED_CAST")
    val element = fold(null) { found: ThreadContextElement<Any?>?, element ->
        when {
            found != null -> found
            element is ThreadContextElement<*> -> element as ThreadContextElement<Any?>
            else -> null
        }
    } as ThreadContextElement<Any?>
    element.restoreThreadContext(this, oldState)
}

/**
 * Updates context of the current thread, if needed, and returns the previous context state
 * that can be passed to [restoreThreadContext].
 *
 * @param context the context whose thread context elements are applied.
 * @param oldState pass `null` to count the elements of [context], or a previously computed state.
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // The fold gives 0 for no elements, the element itself for one, and an Int count for two or
    // more. For example, three elements go 0 → element → 2 → 3.
    val state = oldState ?: context.fold<Any?>(0) a@{ count, e ->
        if (e !is ThreadContextElement<*>) return@a count
        val inCount = count as? Int ?: 1
        if (inCount == 0) e else inCount + 1
    }

    return when {
        state == 0 -> noThreadElements // no elements, don't need to update
        // Elements fill the arrays in fold order, and restore undoes them in reverse.
        state is Int -> context.fold(ThreadState(context, state)) a@ { fold, e ->
            if (e is ThreadContextElement<*>) {
                val value = e.updateThreadContext(fold.context)
                val index = fold.index
                fold.values[index] = value
                fold.index = index + 1
                @Suppress("UNCHECKED_CAST")
                fold.elements[index] = e as ThreadContextElement<Any?>
            }
            return@a fold
        }
        else -> { // single element
            @Suppress("UNCHECKED_CAST")
            (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
