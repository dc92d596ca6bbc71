/*
 * Tests the Kotlin sequence helpers through Java: filter, map and toList over lazily wrapped
 * iterators, FilteredSequence's inverted mode, and the one-pass rule. Each sequence is built by
 * the of helper from a fresh iterator.
 */
package sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import org.junit.Test;

/** The lazy sequence helpers that the list screens and the sync filter and map items with. */
public class SequencesTest {

    /**
     * Wrapping an iterator rather than a list makes the sequence one-shot, which the last test
     * relies on.
     */
    private static Sequence<Integer> of(Integer... values) {
        return SequencesKt.asSequence(Arrays.asList(values).iterator());
    }

    @Test
    public void filterKeepsMatchingItemsInOrderAndMapTransformsEach() {
        Function1<Integer, Boolean> even = x -> x % 2 == 0;
        Function1<Integer, String> label = x -> "#" + x;
        // From 1 to 5, the filter keeps 2 and 4, and the map then labels them "#2" and "#4".
        assertEquals(Arrays.asList("#2", "#4"), SequencesKt.toList(SequencesKt.map(SequencesKt.filter(of(1, 2, 3, 4, 5), even), label)));
        assertEquals(Collections.emptyList(), SequencesKt.toList(SequencesKt.filter(of(1, 3), even)));
    }

    @Test
    public void nothingIsEvaluatedBeforeIterationAndAFalseExpectationDropsMatches() {
        List<Integer> seen = new ArrayList<>();
        // With false as the expected value, items for which the predicate returns true are
        // dropped: 2 matches, so 1 and 3 remain.
        Sequence<Integer> filtered = new FilteredSequence<>(of(1, 2, 3), false, x -> { seen.add(x); return x == 2; });
        // Building the sequence calls the predicate for nothing.
        assertEquals(Collections.emptyList(), seen);
        assertEquals(Arrays.asList(1, 3), SequencesKt.toList(filtered));
        // Iteration tests every item exactly once, in order.
        assertEquals(Arrays.asList(1, 2, 3), seen);
    }

    @Test
    public void anIteratorSequenceRunsOnceAndEndsWithNoSuchElement() {
        Sequence<Integer> once = of(7);
        Iterator<Integer> iterator = SequencesKt.filter(once, x -> true).iterator();
        assertEquals(Integer.valueOf(7), iterator.next());
        assertFalse(iterator.hasNext());
        try {
            // next() past the end throws NoSuchElementException.
            iterator.next();
            fail("next() after the end");
        } catch (NoSuchElementException expected) {
        }
        try {
            // The filter's iterator has already taken the single pass, so asking again throws
            // IllegalStateException.
            once.iterator();
            fail("a second pass over a one-shot sequence");
        } catch (IllegalStateException expected) {
        }
    }
}
