/*
 * Orders companies by their order value using Kotlin's compareValues, which places a null order
 * before any non-null one.
 */
package app.company3;

import com.sydara.sydara.v2.company.Company;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CompanyOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Company) t).getOrder(), ((Company) t2).getOrder());
    }
}
