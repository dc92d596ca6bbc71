/*
 * Wraps one existing iterator as a Sequence. Every iterator() call returns that same iterator, so
 * elements consumed by one pass are gone for the next.
 */
package sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        return iterator;
    }
}
