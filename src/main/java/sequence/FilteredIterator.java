/*
 * Lazily walks the parent sequence's iterator and yields only items whose predicate result equals
 * parent.expected. hasNext and next share state and nextItem as a one-item lookahead, so hasNext
 * can be called repeatedly without advancing the source.
 */
package sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteredIterator implements Iterator, KMappedMarker {
    public Object nextItem;
    public final FilteredSequence parent;
    public final Iterator iterator;
    // -1: not computed yet, 0: no more items, 1: nextItem holds the next match
    public int state;

    public FilteredIterator(FilteredSequence sequence) {
        parent = sequence;
        iterator = sequence.sequence.iterator();
        state = -1;
    }

    /**
     * Pulls source items until one matches or the source ends, and non-matching items are
     * discarded for good. Example: with source [1,2,3], an is-even predicate and expected true,
     * the first call consumes 1 and 2, stores 2 and sets state to 1.
     */
    public final void computeNext() {
        int newState;
        while (true) {
            if (!iterator.hasNext()) {
                newState = 0;
                break;
            }
            Object item = iterator.next();
            // Comparing against expected lets the same class keep either the items the predicate
            // accepts or the ones it rejects.
            if (((Boolean) ((Function1) parent.predicate).invoke(item)).booleanValue() == parent.expected) {
                nextItem = item;
                newState = 1;
                break;
            }
        }
        this.state = newState;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            computeNext();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (state == -1) {
            computeNext();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        Object item = this.nextItem;
        // Clearing nextItem drops the reference to the returned item. Resetting state to -1 makes
        // the next hasNext or next call look for a fresh match.
        this.nextItem = null;
        state = -1;
        return item;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
