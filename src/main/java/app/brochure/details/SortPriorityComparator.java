/*
 * Orders brochure product items by the sort priority of their config's element type. An item with
 * no config, no type or no priority compares as null, and compareValues puts null first; for
 * example priorities 2, null and 1 sort as null, 1, 2.
 */
package app.brochure.details;

import com.sydara.sydara.v2.shoppinglist.item.ProductElementType;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemConfig;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortPriorityComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(Object t10, Object t11) {
        ShoppingItemConfig config = ((BrochureDetailsAdapter.ProductItem) t10).config;
        Integer num3 = null;
        Integer num;
        ProductElementType type;
        if (config != null && (type = config.type) != null) {
            num = type.getSortPriority();
        } else {
            num = null;
        }
        ShoppingItemConfig config2 = ((BrochureDetailsAdapter.ProductItem) t11).config;
        if (config2 != null) {
            ProductElementType type2 = config2.type;
            if (type2 != null) {
                num3 = type2.getSortPriority();
            }
        }
        return ComparisonsKt.compareValues(num, num3);
    }
}
