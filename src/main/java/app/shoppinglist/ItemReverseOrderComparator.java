/*
 * Sorts shopping list overviews by completion time, with the most recent first.
 */
package app.shoppinglist;

import java.util.Comparator;

public final class ItemReverseOrderComparator<T> implements Comparator {

    // Descending by completion status timestamp.
    @Override
    public final int compare(Object item, Object item1) {
        // The arguments are swapped to reverse compareValues, so entries with a null timestamp go
        // last, not first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ShoppingListOverview) item1).completionStatusTimestamp, ((ShoppingListOverview) item).completionStatusTimestamp);
    }

}
