/*
 * Orders Company objects by their getOrder value using Kotlin's compareValues. Both arguments must
 * be Company instances or the casts fail.
 */
package app.shoppinglist.overview;

import com.sydara.sydara.v2.company.Company;

import java.util.Comparator;

public final class CompanyOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Company) obj).getOrder(), ((Company) obj2).getOrder());
    }
}
