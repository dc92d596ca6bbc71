/*
 * Orders stores by clusterIndex ascending using compareValues, which ranks a null index below any
 * number; items must be Store or the cast throws ClassCastException.
 */
package app.drariza;

import com.sydara.sydara.v2.company.Store;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StoreIndexComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t2, T t3) {
        return ComparisonsKt.compareValues(((Store) t2).clusterIndex, ((Store) t3).clusterIndex);
    }
}
