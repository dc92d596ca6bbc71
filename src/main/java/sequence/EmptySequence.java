/*
 * Sequence with no elements whose single shared instance returns the same empty iterator on every
 * call, so it can be iterated any number of times.
 */
package sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
