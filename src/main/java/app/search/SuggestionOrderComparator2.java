/*
 * Orders SearchSuggestion objects by ascending getOrder() using compareValues, which puts a null
 * order before any non-null one.
 */
package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SuggestionOrderComparator2 implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((SearchSuggestion) t).getOrder(), ((SearchSuggestion) t2).getOrder());
    }
}
