/*
 * Checks SearchSuggestionDao against AppDatabase on a fresh in-memory database built before each
 * test and closed after it. The tests cover single inserts and their conflict rule, the followed
 * flag and ordering, and, without the database, the JSON and enum conversions of
 * RoomTypeConverters.
 */
package com.sydara.sydara.v2.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import app.search4.SearchSuggestionDao;

import com.sydara.sydara.v2.company.CompanyType;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A DAO round trip through AppDatabase (Room's generated AppDatabase_Impl) on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseRoundTripTest {

    private AppDatabase db;
    private SearchSuggestionDao dao;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = db.suggestionDao();
    }

    @After
    public void close() {
        db.close();
    }

    private static SearchSuggestion suggestion(long id, String title, CompanyType companyType, SearchSuggestionType type) {
        return new SearchSuggestion(id, title, "https://x/" + id, "logo" + id, companyType, false, 0, type);
    }

    @Test
    public void aStoredSuggestionReadsBackWithEveryColumn() {
        dao.insert(suggestion(7L, "Milch", CompanyType.EAT, SearchSuggestionType.BRAND));
        List<SearchSuggestion> all = dao.getAll();
        assertEquals(1, all.size());
        SearchSuggestion read = all.get(0);
        assertEquals(7L, (long) read.getId());
        assertEquals("Milch", read.getTitle());
        assertEquals("https://x/7", read.getTargetUrl());
        assertEquals("logo7", read.getLogoPath());
        // the enums go through RoomTypeConverters by their ids
        assertEquals(CompanyType.EAT, read.getCompanyType());
        assertEquals(SearchSuggestionType.BRAND, read.getType());
        assertFalse(read.isFollowed());
        // getAll and loadAll return equal lists for the same stored rows.
        assertEquals(dao.getAll(), dao.loadAll());
    }

    @Test
    public void insertKeepsTheFirstRowOfATitleAndId() {
        // the key is (title, id): the same pair is ignored, the same id under another title is a second row
        dao.insert(suggestion(1L, "first", CompanyType.BRAND, SearchSuggestionType.PRODUCT));
        // Same title and id, but every other field differs. The checks below show that the first
        // row's BRAND and unfollowed values stay, so the second insert is ignored rather than
        // replacing the row.
        dao.insert(new SearchSuggestion(1L, "first", null, null, CompanyType.EAT, true, 3, SearchSuggestionType.BRAND));
        List<SearchSuggestion> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals(CompanyType.BRAND, all.get(0).getCompanyType());
        assertFalse(all.get(0).isFollowed());
        dao.insert(suggestion(1L, "second", CompanyType.BRAND, SearchSuggestionType.PRODUCT));
        assertEquals(2, dao.getAll().size());
    }

    @Test
    public void followedRowsComeBackByOrderAndToggleFlips() {
        dao.insert(suggestion(1L, "a", CompanyType.BRAND, SearchSuggestionType.PRODUCT));
        dao.insert(suggestion(2L, "b", CompanyType.BRAND, SearchSuggestionType.PRODUCT));
        dao.insert(suggestion(3L, "c", CompanyType.BRAND, SearchSuggestionType.PRODUCT));
        assertTrue(dao.getFollowed().isEmpty());
        // toggleFollowed returns the number of rows it changed: 1 for a matching title, and 0 for
        // "missing" further down.
        assertEquals(1, dao.toggleFollowed("a"));
        dao.toggleFollowed("c");
        dao.updateOrder("a", 5);
        dao.updateOrder("c", 1);
        List<SearchSuggestion> followed = dao.getFollowed();
        // The followed rows come back by their order value: c with 1 before a with 5.
        assertEquals(Arrays.asList("c", "a"), Arrays.asList(followed.get(0).getTitle(), followed.get(1).getTitle()));
        assertTrue(followed.get(0).isFollowed());
        // a second toggle restores the row
        dao.toggleFollowed("c");
        // Toggling c a second time unfollows it, so only a is left.
        assertEquals(1, dao.getFollowed().size());
        assertEquals(0, dao.toggleFollowed("missing"));
    }

    @Test
    public void jsonColumnsConvertBothWaysAndNullReadsEmpty() {
        RoomTypeConverters converters = new RoomTypeConverters();
        assertEquals(Arrays.asList("x", "y"), converters.listFromString(converters.listToString(Arrays.asList("x", "y"))));
        Map<String, Integer> map = converters.stringToStringIntMap(converters.stringIntMapToString(Collections.singletonMap("a", 1)));
        assertEquals(Collections.singletonMap("a", 1), map);
        // The string "null" decodes to an empty map, not to null.
        assertTrue(converters.stringToStringIntMap("null").isEmpty());
        // an unknown id falls back instead of failing
        assertEquals(CompanyType.BRAND, converters.companyTypeFromInt(99));
        assertEquals(SearchSuggestionType.BRAND, converters.searchSuggestionTypeFromInt(0));
    }
}
