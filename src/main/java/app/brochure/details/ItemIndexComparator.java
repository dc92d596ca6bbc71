/*
 * Orders brochure product items by their tag's clippingWidth, smallest first; Kotlin's
 * compareValues puts null before any value.
 */
package app.brochure.details;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemIndexComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(Object t10, Object t11) {
        return ComparisonsKt.compareValues(((BrochureDetailsAdapter.ProductItem) t10).tag.clippingWidth, ((BrochureDetailsAdapter.ProductItem) t11).tag.clippingWidth);
    }
}
