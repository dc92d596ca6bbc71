/*
 * Comparator for string keys that orders them by the Integer each one maps to in the given map,
 * lowest first.
 */
package app.shoppinglist3;

import java.util.Comparator;
import java.util.Map;

// Keys missing from the map sort last.
public final class MapOrderComparator<T> implements Comparator {
    public final Map orderedCategories;

    public MapOrderComparator(Map map) {
        this.orderedCategories = map;
    }

    @Override
    public final int compare(Object first, Object second) {
        String firstKey = (String) first;
        Integer firstIndex = (Integer) this.orderedCategories.get(firstKey);
        Integer maxValue = Integer.MAX_VALUE;
        // Example with the map {fruit=0, dairy=1}: fruit against dairy compares 0 with 1 and gives
        // a negative result; fruit against an unmapped key compares 0 with Integer.MAX_VALUE; two
        // unmapped keys tie at 0.
        Integer firstOrder = firstIndex == null ? maxValue : firstIndex;
        String secondKey = (String) second;
        Integer secondIndex = (Integer) this.orderedCategories.get(secondKey);
        return kotlin.comparisons.ComparisonsKt.compareValues(firstOrder, secondIndex != null ? secondIndex : maxValue);
    }
}
