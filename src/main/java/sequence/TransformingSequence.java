/*
 * Lazily maps each element of a source sequence through a transformer function. Each iterator()
 * call builds a new inner iterator over a fresh source iterator. hasNext defers to the source, and
 * next pulls one source element and transforms it. The transformer therefore runs once per element
 * read and never for elements not reached.
 */
package sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        // Applies the transformer lazily to each element of the source sequence
        final class TransformingIterator implements Iterator<R>, KMappedMarker {
            /**
             * Obtained when the inner iterator is created, once per iterator() call, so every pass
             * restarts from whatever iterator the source hands out.
             */
            public final Iterator<T> iterator = TransformingSequence.this.sequence.iterator();

            @Override
            public R next() {
                // There is no lookahead or caching, so next works without a prior hasNext, and at
                // the end the source's own exception propagates.
                return TransformingSequence.this.transformer.invoke(this.iterator.next());
            }

            @Override
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
