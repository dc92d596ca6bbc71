/*
 * Sorts companies by ascending getOrder() value using Kotlin compareValues; an element that is not
 * a Company causes a ClassCastException.
 */
package app.follow;

import com.sydara.sydara.v2.company.Company;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CompanyOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Company) obj).getOrder(), ((Company) obj2).getOrder());
    }
}
