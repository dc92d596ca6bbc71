/*
 * Turns an iterator into a Sequence that can be iterated only once.
 */
package sequence;

import dd.v_2;

import java.util.Iterator;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

import jvm.Intrinsics;

public class SequenceHelpers extends v_2 {
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        Intrinsics.h(iterator, "$this$asSequence");
        Sequence sequence = new IteratorSequence(iterator);
        Intrinsics.h(sequence, "$this$constrainOnce");
        // ConstrainedOnceSequence throws on a second iterator() call, so a reused single-pass
        // sequence fails loudly instead of handing back a drained iterator. The instanceof check
        // avoids wrapping an already constrained sequence twice.
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }
}
