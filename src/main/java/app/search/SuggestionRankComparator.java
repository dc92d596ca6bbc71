package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Vergleicht zwei Orders.
 *
 * @param <T> Der generische Typ.
 */
public final class SuggestionRankComparator<T> implements Comparator<T> {

    /**
     * Vergleicht die Orders.
     */
    @Override
    public final int compare(T t, T t1) {
        // Compares by getOrder in the same way as SuggestionOrderComparator. A
        // non-SearchSuggestion element fails the cast.
        return ComparisonsKt.compareValues(((SearchSuggestion) t).getOrder(), ((SearchSuggestion) t1).getOrder());
    }
}
