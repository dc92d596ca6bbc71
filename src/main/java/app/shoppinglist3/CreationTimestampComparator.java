/*
 * Comparator over ShoppingList objects keyed by the creation timestamp in each list's metaInfo.
 */
package app.shoppinglist3;

import java.util.Comparator;

// Newest lists first.
public final class CreationTimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments go to compareValues in reverse order, second before first, so a larger
        // timestamp compares as smaller.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ShoppingList) second).metaInfo.getCreationTimestamp(), ((ShoppingList) first).metaInfo.getCreationTimestamp());
    }
}
