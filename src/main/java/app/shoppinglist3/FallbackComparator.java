/*
 * Comparator that applies a wrapped comparator first and, only on a tie, orders the two values as
 * strings in natural order.
 */
package app.shoppinglist3;

import java.util.Comparator;

public final class FallbackComparator<T> implements Comparator {
    public final Comparator comparator;

    public FallbackComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.comparator.compare(first, second);
        // Example: a wrapped result of 0 for "milk" and "bread" falls through to string order and
        // gives a positive result, so "bread" comes first. Both values must be strings or the cast
        // fails.
        return compare == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((String) first, (String) second) : compare;
    }
}
