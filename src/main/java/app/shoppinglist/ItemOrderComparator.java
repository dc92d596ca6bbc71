/*
 * Sorts shopping list overviews by ascending order value.
 */
package app.shoppinglist;

import java.util.Comparator;

public final class ItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Kotlin's compareValues puts a null order before any non-null one.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ShoppingListOverview) first).order, ((ShoppingListOverview) second).order);
    }
}
