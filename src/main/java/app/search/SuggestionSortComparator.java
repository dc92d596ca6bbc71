package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Vergleicht zwei Suggestions.
 *
 * @param <T> Der generische Typ.
 */
public final class SuggestionSortComparator<T> implements Comparator<T> {

    /**
     * Vergleicht die Orders der beiden Suggestions.
     */
    @Override
    public final int compare(T suggest1, T suggest2) {
        // Compares the two getOrder values. Both arguments must be SearchSuggestion, otherwise the
        // cast throws ClassCastException.
        return ComparisonsKt.compareValues(((SearchSuggestion) suggest1).getOrder(), ((SearchSuggestion) suggest2).getOrder());
    }
}
