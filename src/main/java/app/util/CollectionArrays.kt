package app.util

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

public fun Collection<*>.toArray(): Array<Any?> {
    val thisSize = this.size
    // An empty collection returns the shared EMPTY_ARRAY and never allocates.
    if (thisSize == 0) return EMPTY_ARRAY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var i = 0
    var result = arrayOfNulls<Any?>(thisSize)
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection yielded more than its size reported: grow by half, capped near Int.MAX_VALUE
            val newSize = (i * 3 + 1).ushr(1)
            // For i = 10, newSize is 15. If i * 3 overflows, newSize is not above i, so the size
            // jumps to Int.MAX_VALUE - 2, or throws once already there.
            result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
        } else {
            // The collection yielded fewer elements than its size reported, so the array is
            // trimmed.
            if (!iterator.hasNext()) return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
public fun Collection<*>.toArrayInto(array: Array<Any?>): Array<Any?> {
    val thisSize = this.size
    var res: Array<Any?> = array
    if (thisSize == 0) {
        // For an empty collection, a null in slot 0 marks the end in the caller's array.
        if (res.size > 0) res[0] = null
        return res
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (res.size > 0) res[0] = null
        return res
    }
    // New arrays keep the runtime element type of the array passed in.
    val arrayComponentType = array.javaClass.componentType!!
    var i = 0
    if (thisSize > res.size) {
        res = java.lang.reflect.Array.newInstance(arrayComponentType, thisSize) as Array<Any?>
    }

    while (true) {
        res[i++] = iterator.next()
        if (i >= res.size) {
            if (!iterator.hasNext()) return res
            // The collection yielded more than its size reported: grow by half, capped near Int.MAX_VALUE
            val newSize = (i * 3 + 1).ushr(1)
            res = res.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
        } else {
            if (!iterator.hasNext()) {
                // A caller-supplied array that is larger than needed gets a null terminator
                if (res === array) {
                    res[i] = null
                    return res
                }
                // The array was reallocated, so it is trimmed to the element count.
                return res.copyOf(i)
            }
        }
    }
}
