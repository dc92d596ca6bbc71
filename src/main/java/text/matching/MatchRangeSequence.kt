/*
 * Lazily splits a CharSequence into the ranges between matches found by nextMatch, which returns
 * the index and length of a match at or after a position, or null. Each iterator keeps its own
 * cursor, computes one range ahead only when hasNext or next asks, and ends with the rest of the
 * input as a final range.
 */
package text.matching

class MatchRangeSequence(private val input: CharSequence, private val startIndex: Int, private val limit: Int, private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextItem: IntRange? = null
        var nextSearchIndex: Int = currentStartIndex
        var counter: Int = 0

        // Computes the next range and sets nextState accordingly
        fun computeNext() {
            if (nextSearchIndex < 0) { // already finished
                nextState = 0
                nextItem = null
            } else {
                // A positive limit caps the count of ranges: splitting "a,b,c" at commas with
                // limit 2 yields 0..0, then the remainder 2..4.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    // reached the limit or went out of input scope, the rest will be a continuous final chunk
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    // searching
                    val match = nextMatch(input, nextSearchIndex)
                    if (match != null) {
                        val index = match.first
                        val length = match.second
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // After a zero-length match the search steps one past it so the same empty
                        // match is not found forever; a search index past the end then makes the
                        // next call emit the final chunk.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    } else {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                computeNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                computeNext()
            return nextState == 1
        }
    }
}
