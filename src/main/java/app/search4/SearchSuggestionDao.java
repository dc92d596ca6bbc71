package app.search4;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import java.util.List;

public interface SearchSuggestionDao {

    /**
     * Has no ORDER BY, unlike getFollowed.
     */
    List<SearchSuggestion> getAll();

    /**
     * Only followed rows, sorted by order ascending.
     */
    List<SearchSuggestion> getFollowed();

    void insert(SearchSuggestion suggestion);

    int toggleFollowed(String title);

    void updateOrder(String title, int order);

    /** Every stored suggestion (getAll), as the search screen's loader names it. */
    default List<SearchSuggestion> loadAll() {
        return getAll();
    }
}
