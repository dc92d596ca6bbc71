/*
 * Tests the search screen's rules without Android: four suggestion comparators, the SearchParams
 * defaults and its row factory, the SearchSuggestion constructor that takes a field mask, and
 * which SearchTab values have a title. Suggestions come from suggestion(), which fixes every field
 * but title and order.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sydara.sydara.v2.company.CompanyType;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType;
import com.sydara.sydara.v2.ui.search.tab.SearchTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

import search2.SearchParams;
import search2.SearchParamsFactory;

/** The search screen's rules for sorting suggestions, building its rows and choosing its tabs. */
public class SearchRulesTest {

    private static SearchSuggestion suggestion(String title, int order) {
        // Fixed fields: id 0, empty target url and logo path, BRAND, not followed, PRODUCT type.
        return new SearchSuggestion(0L, title, "", "", CompanyType.BRAND, false, order, SearchSuggestionType.PRODUCT);
    }

    private static List<String> sortedTitles(Comparator comparator) {
        List<SearchSuggestion> list = new ArrayList<>(Arrays.asList(
                suggestion("c", 3), suggestion("a", 1), suggestion("b", 2), suggestion("a2", 1)));
        list.sort(comparator);
        List<String> titles = new ArrayList<>();
        for (SearchSuggestion s : list) titles.add(s.getTitle());
        return titles;
    }

    @Test
    public void everySuggestionComparatorSortsByOrderAndKeepsTiesInPlace() {
        List<String> expected = Arrays.asList("a", "a2", "b", "c");
        assertEquals(expected, sortedTitles(new SuggestionOrderComparator<>()));
        assertEquals(expected, sortedTitles(new SuggestionRankComparator<>()));
        assertEquals(expected, sortedTitles(new SuggestionSortComparator<>()));
        assertEquals(expected, sortedTitles(new SuggestionOrderComparator2()));
    }

    @Test
    public void searchParamsMaskTakesDefaults() {
        // The no-argument constructor takes every default: empty title, enabled, no suggestion and
        // no tab.
        SearchParams defaults = new SearchParams();
        assertEquals("", defaults.title);
        assertTrue(defaults.enabled);
        assertNull(defaults.suggestion);
        assertNull(defaults.tab);
        // The divider of a row is its enabled flag; the query is the suggestion's title, else the row's title.
        defaults.setShowDivider(false);
        assertFalse(defaults.enabled);
        assertEquals("", defaults.getQuery());
        // The query comes from the suggestion milk, not from the title Header; tab LAST, category
        // 4 and divider false pass through, and limit stays null.
        SearchParams row = SearchParamsFactory.SearchParams("Header", suggestion("milk", 0), SearchTab.LAST, null, 4, false);
        assertEquals("milk", row.getQuery());
        assertEquals(SearchTab.LAST, row.tab);
        assertFalse(row.getShowDivider());
        assertEquals(Integer.valueOf(4), row.searchCategory);
        assertNull(row.limit);
    }

    @Test
    public void suggestionMaskConstructorKeepsOnlyTheGivenFields() {
        // 253 sets every bit but 2: only the title is taken, as for the raw query appended to the suggestions.
        SearchSuggestion query = new SearchSuggestion(9L, "bread", "x", "y", CompanyType.RETAILER, true, 5, SearchSuggestionType.BRAND, 253, null);
        // Masked fields take the values suggestion() also uses: id 0, BRAND, not followed,
        // PRODUCT.
        assertEquals(0L, query.getId().longValue());
        assertEquals("bread", query.getTitle());
        assertEquals(CompanyType.BRAND, query.getCompanyType());
        assertFalse(query.isFollowed());
        assertEquals(SearchSuggestionType.PRODUCT, query.getType());
        // 68 defaults the target url and the order only, as for a company shown as a brand suggestion.
        SearchSuggestion company = new SearchSuggestion(7L, "Shop", "x", "/logo.png", CompanyType.RETAILER, true, 5, SearchSuggestionType.BRAND, 68, null);
        // Fields outside the mask keep what was passed: id 7, logo path and followed; the target
        // url becomes empty and the order 0.
        assertEquals(7L, company.getId().longValue());
        assertEquals("", company.getTargetUrl());
        assertEquals("/logo.png", company.getLogoPath());
        assertEquals(0, company.getOrder());
        assertTrue(company.isFollowed());
    }

    @Test
    public void onlyTabsWithATitleGoIntoTheTabRow() {
        List<SearchTab> shown = new ArrayList<>();
        for (SearchTab tab : SearchTab.values()) {
            // getTitle returns an int, and 0 marks a tab with no title, which stays out of the
            // row.
            if (tab.getTitle() != 0) shown.add(tab);
        }
        assertEquals(Arrays.asList(SearchTab.SEARCH_FAVORITES, SearchTab.LAST, SearchTab.FAVORITES,
                SearchTab.TOP_COMPANIES, SearchTab.COMPANIES_AZ, SearchTab.CATEGORIES), shown);
    }
}
