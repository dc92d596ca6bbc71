/*
 * Static entry points that build lazy filter and map sequences and drain a sequence into a list.
 */
package sequence;

import db.t4_2;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SequencesKt extends SequenceHelpers {
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        // Consumes the whole sequence eagerly, so an infinite sequence never returns. The filled
        // list passes through t4_2.v before it is returned.
        ArrayList list = new ArrayList();
        Iterator<? extends T> iterator = sequence.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            list.add(item);
        }
        return t4_2.v(list);
    }

    public static final <T> Sequence<T> filter(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        // Passing true as expected keeps the items the predicate accepts, and nothing is evaluated
        // until iteration begins.
        return new FilteredSequence<>(sequence, true, predicate);
    }

    public static final <T, R> Sequence<R> map(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        // Nothing runs here; transform is applied once per element, only as elements are pulled.
        return new TransformingSequence<>(sequence, transform);
    }
}
