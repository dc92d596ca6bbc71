package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Vergleicht zwei Orders einer Liste.
 *
 * @param <T> Der generische Typ.
 */
public final class SuggestionOrderComparator<T> implements Comparator<T> {

    /**
     * Vergleicht den Order des Suggestions.
     */
    @Override
    public final int compare(T t, T t1) {
        // Compares by getOrder, the same ordering as the other two suggestion comparators.
        // Elements that are not SearchSuggestion throw ClassCastException.
        return ComparisonsKt.compareValues(((SearchSuggestion) t).getOrder(), ((SearchSuggestion) t1).getOrder());
    }
}
