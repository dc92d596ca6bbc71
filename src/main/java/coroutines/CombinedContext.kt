/*
 * Stores a coroutine context as a left-nested chain, each node pairing the earlier context with
 * one newer element. Lookups, removal and size walk the chain leftward from the newest element
 * until they reach a context that is not a CombinedContext. plus folds the other context's
 * elements in one at a time, removing any same-key element before appending, and equals compares
 * element sets by key.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext

internal class CombinedContext(
        val left: CoroutineContext,
        val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Checks the newest element first, then steps left; the final non-combined context answers the
     * last lookup.
     */
    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current: CombinedContext = this
        while (true) {
            val found = current.element[key]
            if (found != null) return found
            val next =  (current.left)
            if (next is CombinedContext) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * For [A, B] + [B2, C], B is removed and B2 appended, giving [A, B2], then [A, B2, C]; a
     * replaced key moves to the end.
     */
    public override fun plus(context: CoroutineContext): CoroutineContext =
      if (context === EmptyContext) this
      else context.fold(this as CoroutineContext) { acc, element ->
          val removed = acc.minusKey(element.key)
          if (removed === EmptyContext) element
          else CombinedContext(removed, element)
      }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A matching element at this node means the rest of the chain is returned without it.
        if(element[key] != null){
            return left
        }
        val removed = left.minusKey(key)
        return when {
            // Identity is kept when the key was absent everywhere, so no new node is built.
            removed === left -> this
            removed === EmptyContext -> element
            else -> CombinedContext(removed, element)
        }
    }

    fun size(): Int {
        var current: CombinedContext? = this
        // Two covers this node's element plus the non-combined tail;
        // CombinedContext(CombinedContext(A, B), C) counts 3.
        var count = 2
        wloop@ while (true) {
            val next =  (current!!.left)
            current = if (next is CombinedContext) next else null
            if (current != null) count += 1
            else break@wloop
        }
        return count
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        if (this !== other) {
            if (other is CombinedContext) {
                val otherContext = other
                // Equal sizes plus every element found in the other context by key means the same
                // elements, whatever their order.
                if (otherContext.size() == size()) {
                    var current: CombinedContext = this
                    var allMatch = false
                    while (true) {
                        val currentElement = current.element
                        if (otherContext.get(currentElement.key) != currentElement) {
                            allMatch = false
                            break
                        }
                        val next =  (current.left)
                        if (next !is CombinedContext) {
                            val lastElement = next as CoroutineContext.Element
                            allMatch = otherContext.get(lastElement.key) == lastElement
                            break
                        }
                        current = next
                    }
                    if (allMatch) {
                        result = true
                    }
                }
            }
        } else {
            result = true
        }
        return result
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
            if (acc.isEmpty()) "$element" else "$acc, $element"
        } + "]"

}
