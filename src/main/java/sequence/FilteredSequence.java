/*
 * Lazy view that filters another sequence, keeping items whose predicate result equals expected.
 * Each iterator() call starts a new FilteredIterator over a fresh source iterator.
 */
package sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;

public final class FilteredSequence<T> implements Sequence<T> {
    public final Sequence<T> sequence;
    public final boolean expected;
    public final Function1<T, Boolean> predicate;

    public FilteredSequence(Sequence<? extends T> sequence, boolean expected, Function1<? super T, Boolean> predicate) {
        this.sequence = (Sequence<T>) sequence;
        this.expected = expected;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilteredIterator(this);
    }
}
