/*
 * Adapts a Sequence to Iterable so it works in for-each loops. Whether it can be iterated twice
 * depends on the wrapped sequence.
 */
package sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterable implements Iterable, KMappedMarker {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
